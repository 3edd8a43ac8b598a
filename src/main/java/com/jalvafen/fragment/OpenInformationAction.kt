/*
 * Opens InformationActivity with "index" set to true and "id" taken from the fragment's cate_id
 * when clicked.
 */
package com.jalvafen.fragment

import com.jalvafen.activity.InformationActivity

import org.jetbrains.anko.support.v4.startActivity

internal class OpenInformationAction(private val adapter: ArticleAdapter) : () -> Unit {
    override fun invoke() {
        adapter.fragment.startActivity<InformationActivity>("index" to true, "id" to adapter.fragment.cate_id)
    }
}
