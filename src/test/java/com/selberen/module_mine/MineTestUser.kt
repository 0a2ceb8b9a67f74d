package com.selberen.module_mine

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.ralverix.date.TestBackend
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import java.util.UUID

/** A user of the backend stand-in logged in as the account screens would leave it (a device of its own per test). */
object MineTestUser {
    /**
     * The random device id gives each test a fresh account, with no sign-in, gold or history from
     * another test.
     */
    fun login(device: String = "test-" + UUID.randomUUID()) {
        TestBackend.port
        val token = BusinessRepository().loginByDeviceId(device).blockingFirst().data
        // blockingFirst makes both calls synchronous, so the user is fully set up when login
        // returns.
        UserInfoManager.saveLogin(token, true)
        UserInfoManager.saveUserInfo(ApiManager.api.getUserInfo().blockingFirst().data)
    }

    /**
     * Depth-first, the view before its children, including the view itself when it matches.
     */
    fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * Walks the unmerged tree, so text inside merged clickable nodes is still found.
     */
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Taps the Compose node showing [text] (its nearest clickable ancestor), as a user's tap would. */
    fun tapCompose(root: View, text: String): Boolean = find(root, View::class.java).filterIsInstance<RootForTest>().any { owner ->
        nodes(owner.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true
        }?.let { node ->
            generateSequence(node) { it.parent }.firstOrNull { it.config.getOrElseNullable(SemanticsActions.OnClick) { null } != null }
                ?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        } == true
    }

    /** The texts shown by Compose under [root]. */
    fun composeTexts(root: View): List<String> = find(root, View::class.java).filterIsInstance<RootForTest>()
        .flatMap { owner -> nodes(owner.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
}
