/*
 * Holds fixed sample content for the home screen: a title string exposed as read-only LiveData and
 * two arrays of list entries. The first array mixes element kinds: a HomeNotif, nested arrays
 * whose first slot is a tag string ("slideshow" followed by Promotion items, "product" followed by
 * Product items), and plain Product entries. Code reading it therefore has to check each element's
 * type and, for nested arrays, the tag. The second array holds only Product entries.
 */
package com.garroren.ui.nav.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garroren.R

class HomeViewModel : ViewModel() {

    /**
     * The mutable backing field stays private; title exposes the same object typed as LiveData, so
     * observers cannot set its value.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "ガクセイ協賛"
    }
    val title: LiveData<String> = _text

    /**
     * Entries keep the order written here. Some text fields carry inline HTML tags, and the same
     * ids (1, 2 and 9) appear in more than one group.
     */
    val listViewData = arrayOf(
        HomeNotif(1, "【新機能】「即日支払い(Amazonギフトメール)」機能リリース"),
        arrayOf("slideshow", Promotion(R.drawable.product03, 1), Promotion(R.drawable.product02, 2),
            Promotion(R.drawable.product03, 3), Promotion(R.drawable.product01, 4)),
        arrayOf("product",
            Product(1, "案件1", R.drawable.product01, "案件1の説明", "会社1", 10000, "あと<b>1</b>日", false),
            Product(2, "案件2", R.drawable.product02, "案件2の説明", "会社2", 20000, "あと<b>2</b>日", false),
            Product(9, "案件その他", R.drawable.product03, "その他です", "会社です。", 5432, "あと<b>12</b>時間", false),
        ),
        arrayOf(
            "product",
            Product(2, "案件2", R.drawable.product02, "案件2の説明", "会社2", 200, "あと<b>2</b>日", false),
            Product(
                9,
                "案件その他",
                R.drawable.product03,
                "その他です",
                "会社です。",
                5432,
                "あと<b>12</b>時間",
                false
            ),
            Product(1, "案件1", R.drawable.product01, "案件1の説明", "会社1", 10000, "あと<b>1</b>日", false),
        ),
        Product(1, "案件2", R.drawable.product02, "案件2の説明", "会社2", 20000, "あと<b>2</b>日", false),
        Product(2, "案件1", R.drawable.product01, "案件1の説明", "会社1", 10000, "あと<b>1</b>日", false),
        Product(
            9,
            "案件その他",
            R.drawable.product03,
            "その他です",
            "会社です。",
            5432,
            "<font color=\"#CE4242\">あと<b>5</b>時間</font>",
            false
        ),
        Product(10, "案件その他", R.drawable.product03, "その他です", "会社です。", 5432, "終了しました", true),
        Product(11, "案件その他", R.drawable.product04, "その他です", "会社です。", 5432, "あと<b>1</b>日", false),
    )

    /**
     * Typed as an array of Product, so unlike listViewData every entry is a Product; ids run from
     * 12 to 15.
     */
    val listViewData2 = arrayOf<Product>(
        Product(12, "追加案件1", R.drawable.product01, "追加案件1です", "会社の追加1", 11000, "あと<b>4</b>日", false),
        Product(13, "追加案件2", R.drawable.product02, "追加案件2", "会社の追加2", 12000, "あと<b>12</b>時間", false),
        Product(
            14,
            "追加案件3(終了)",
            R.drawable.product03,
            "追加案件3です。※終了しました。",
            "終了案件の会社",
            99999,
            "<span style=\"color:red\">終了しました</span>",
            true
        ),
        Product(15, "追加案件4", R.drawable.product04, "追加案件4なんです。", "追加案件4の会社", 14321, "あと<b>6</b>日", false),
    )

}
