package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.quavafen.wallpaper.databinding.ActivityMiddlePaperBinding

/**
 * 壁纸中间层功能
 */
interface WallPaperMiddleProvider : IProvider {

    /**
     * 绑定壁纸系列页面显示
     */
    fun bindPaperLayout(binding: ActivityMiddlePaperBinding)

    /**
     * 获取 tabIds
     */
    fun getTabIds(): IntArray
}
