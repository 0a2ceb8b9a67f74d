/*
 * Builds the request for one AI question and hands the result to the caller's callback. askAI
 * replaces arr with a new one-element array holding a user-role message, so each request carries
 * just the latest question, and clearAIRecord also resets arr.
 */
package com.selberen.module_main.ui.activity.main

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_main.bean.AIDuiDaBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 每个ViewModel必须搭配一个对应Repository对象去处理网络数据请求
 * **/
class MainViewModel(app: Application) : BaseViewModel<MainRepository>(app) {

    var arr = JSONArray();

    fun clearAIRecord() {
        arr = JSONArray();
    }

    fun askAI(content: String, iApiResult: IApiResult<AIDuiDaBean>) {
        // Text that is not empty, such as a single space, is still sent; an empty string returns
        // without calling iApiResult at all.
        if (content.isEmpty()) {
            return;
        }

        val obj = JSONObject();
        obj.put("role", "user");
        obj.put("content", content);
        arr = JSONArray();
        arr.put(obj);

        handleApiDataObserver(repository.aiDuiDa(arr), object : IApiResult<AIDuiDaBean> {
            override fun onSuccess(bean: AIDuiDaBean) {

                var res = bean.data.result;
                if (res != null) {
                    var length = res.length;
                }
                iApiResult.onSuccess(bean);
            }

            override fun onError(e: Throwable) {
                iApiResult.onError(e);
            }

        });

    }



}
