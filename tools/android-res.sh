#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources). Needs Debian's
# aapt and android-framework-res. After maven-dependency-plugin has copied the AARs to $TARGET/aar/{main,test}
# and written their class path order to $TARGET/aar/order.txt, it
#   0. jetifies AARs that still name android.support.* classes (tools/Jetify.java; $1 = its class path);
#   1. unzips each AAR's classes.jar and libs/*.jar into $TARGET/aar-classes (test-only: aar-test-classes);
#   2. runs aapt over src/main/res and every AAR's res/: R.java for the app and $EXTRA_PACKAGES, the AARs'
#      R.java from tools/RGen.java (their own symbols only), and $TARGET/aapt/resources.ap_;
#   3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
JAVA=${JAVA:-java}
command -v aapt >/dev/null 2>&1 && [ -f "$FRAMEWORK_RES" ] ||
  { echo "android-res.sh: run apt-get install -y aapt android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAR=$TARGET/aar
J=$AAR/jetified
X=$AAR/exploded
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
rm -rf "$J" "$X" "$GEN" "$OUT" "$TARGET/aar-classes" "$TARGET/aar-test-classes"
mkdir -p "$GEN" "$OUT" "$TARGET/aar-classes" "$TARGET/aar-test-classes" "$TARGET/test-classes/com/android/tools"

sets=()
for set in main test; do [ -d "$AAR/$set" ] && sets+=("$set"); done
jargs=()
for set in "${sets[@]}"; do jargs+=("$AAR/$set" "$J/$set"); done
"$JAVA" -cp "$1" "$BASEDIR/tools/Jetify.java" "${jargs[@]}"

for set in "${sets[@]}"; do
  dest=$TARGET/aar-classes; [ "$set" = test ] && dest=$TARGET/aar-test-classes
  for f in "$J/$set"/*.aar; do
    d=$X/$set/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
done

# aapt v1 rejects two aapt2 constructs of the AARs: <id name="x"/> and a format on an android: attr
find "$X" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
  s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
  s{<attr\b[^>]*>}{ my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
'

# the first -S wins a clash; later ones are overlays: the app, then the AARs in class path order
res_args=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
lean=()
while IFS= read -r n; do
  [ -n "$n" ] || continue
  name=$(basename "$n" .aar); d=
  for set in "${sets[@]}"; do [ -d "$X/$set/$name" ] && d=$X/$set/$name; done
  [ -n "$d" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  pkg=$(tr '\n' ' ' <"$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ] && lean+=("$pkg=$d/R.txt")
done < <(tr ':' '\n' <"$AAR/order.txt"; echo)

# aapt v1 wants an id declared before "@id/x" is used: declare every id of the AARs' R.txt
mkdir -p "$OUT/ids-res/values"
{
  echo '<resources>'
  find "$X" -mindepth 3 -maxdepth 3 -name R.txt -print0 | xargs -0 -r cat |
    awk '$1=="int" && $2=="id" {print $3}' | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'
} >"$OUT/ids-res/values/aar_ids.xml"
res_args+=(-S "$OUT/ids-res")

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -J "$GEN" --extra-packages "$EXTRA_PACKAGES" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
"$JAVA" "$BASEDIR/tools/RGen.java" "$OUT/R.txt" "$GEN" "${lean[@]}"

# Robolectric 4.18.1 reads these keys (DefaultManifestFactory); absolute paths
cat >"$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
