// Stand-in for the xmiles network library's callback: the decoded body, or an error code and message.
package com.xmiles.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T t);

    void onFailure(String code, String msg);
}
