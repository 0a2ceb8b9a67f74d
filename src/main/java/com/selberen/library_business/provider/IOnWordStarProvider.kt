/*
 * ARouter service contract to star or unstar a word by its text and to read back the starred
 * words.
 */
package com.selberen.library_business.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IOnWordStarProvider : IProvider {

    fun onWordStar(word: String)

    fun onWordUnStar(word: String)

    fun getStarWordList(): List<String>

}
