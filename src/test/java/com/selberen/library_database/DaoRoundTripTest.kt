/*
 * Exercises add, query, update and delete through the memo, agency and birthday DAO managers, and
 * through their Del managers, which queue ids of deleted rows with their owner. A @Before saves
 * user 7 as the logged-in user. getList() with no argument and delList then act on that user,
 * while getList(other) reads user 8's rows. Each test inserts rows for both users and checks list
 * order (newest updateTime first), keyword filtering and deletion. The result of each step feeds
 * the next: edited rows are the ones read back, and deletions take ids from the lists just read.
 */
package com.selberen.library_database

import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.AgencyDelDaoManager
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.BirthdayDelDaoManager
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.database.MemoDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.bean.MemoDBBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tools tab's rows (memos, to-dos, birthdays) through the DAO managers that module_memo calls, on the
 * database that MyApplication's start opens (GreenDaoManager over MyDaoOpenHelper).
 */
@RunWith(RobolectricTestRunner::class)
class DaoRoundTripTest {

    /**
     * Two distinct user ids, so that per-user filtering shows in every query.
     */
    private val me = 7
    private val other = 8

    /**
     * Runs before each test, so the managers' current-user queries see id 7.
     */
    @Before
    fun logIn() = UserInfoManager.saveUserInfo(UserInfoBean.DataBean(id = me))

    /**
     * No id is set here; the rows read back carry the id that the deletions later use.
     */
    private fun memo(userId: Int, content: String, updateTime: Long) = MemoDBBean().apply {
        this.userId = userId
        this.content = content
        this.updateTime = updateTime
    }

    @Test
    fun memosAreKeptPerUserAndDeletionsQueuedForSync() {
        assertTrue(MemoDaoManager.addList(listOf(
            memo(me, "buy milk", 1), memo(me, "call mom", 2), memo(other, "milk too", 3)
        )))
        // The current user's memos, newest first; a keyword matches inside the content.
        assertEquals(listOf("call mom", "buy milk"), MemoDaoManager.getList().map { it.content })
        // Trace: "milk" is in "buy milk" (user 7) and in "milk too" (user 8), but only the current
        // user's row comes back.
        assertEquals(listOf("buy milk"), MemoDaoManager.getList(keyword = "milk").map { it.content })

        // single() fails if the keyword matches zero rows or more than one; the new updateTime 5
        // keeps the edited memo first in the newest-first order.
        val edited = MemoDaoManager.getList(keyword = "mom").single().apply { content = "call dad"; updateTime = 5 }
        assertTrue(MemoDaoManager.updateList(listOf(edited)))
        assertEquals(listOf("call dad", "buy milk"), MemoDaoManager.getList().map { it.content })

        // Deleting every id removes only the current user's rows.
        val allIds = (MemoDaoManager.getList() + MemoDaoManager.getList(other)).map { it.id.toInt() }
        assertTrue(MemoDaoManager.delList(allIds))
        assertEquals(emptyList<MemoDBBean>(), MemoDaoManager.getList())
        assertEquals(listOf("milk too"), MemoDaoManager.getList(other).map { it.content })

        // Server ids deleted while logged out wait with their owner; unpaired lists are dropped.
        MemoDelDaoManager.addList(listOf(41, 42), listOf(me))
        MemoDelDaoManager.addList(listOf(41, 42), listOf(me, other))
        val queued = MemoDelDaoManager.getList()
        assertEquals(listOf(41 to me, 42 to other), queued.map { it.memoId to it.userId })
        // delList here takes the queue row's own id, not the memo id it holds.
        MemoDelDaoManager.delList(listOf(queued[0].id.toInt()))
        assertEquals(listOf(42), MemoDelDaoManager.getList().map { it.memoId })
    }

    @Test
    fun agenciesAndBirthdaysAreKeptPerUserAndDeletionsQueuedForSync() {
        assertTrue(AgencyDaoManager.addList(listOf(
            AgencyDBBean().apply { userId = me; title = "pay rent"; updateTime = 1 },
            AgencyDBBean().apply { userId = me; title = "water plants"; updateTime = 2 },
            AgencyDBBean().apply { userId = other; title = "pay tax"; updateTime = 3 }
        )))
        assertEquals(listOf("water plants", "pay rent"), AgencyDaoManager.getList().map { it.title })
        // "pay" matches both "pay rent" and "pay tax", but only user 7's row is returned, so
        // single() holds.
        val rent = AgencyDaoManager.getList(keyword = "pay").single().apply { isFinished = 1 }
        assertTrue(AgencyDaoManager.updateList(listOf(rent)))
        // isFinished is an Int flag; the 1 written through updateList reads back from the
        // database.
        assertEquals(1, AgencyDaoManager.getList(keyword = "rent").single().isFinished)
        assertTrue(AgencyDaoManager.delList((AgencyDaoManager.getList() + AgencyDaoManager.getList(other)).map { it.id.toInt() }))
        assertEquals(0, AgencyDaoManager.getList().size)
        assertEquals(listOf("pay tax"), AgencyDaoManager.getList(other).map { it.title })
        AgencyDelDaoManager.addList(listOf(51), listOf(me))
        assertEquals(listOf(51 to me), AgencyDelDaoManager.getList().map { it.agencyId to it.userId })
        AgencyDelDaoManager.delList(AgencyDelDaoManager.getList().map { it.id.toInt() })
        assertEquals(0, AgencyDelDaoManager.getList().size)

        assertTrue(BirthdayDaoManager.addList(listOf(
            BirthdayDBBean().apply { userId = me; name = "Ann"; isLunar = 1; updateTime = 1 },
            BirthdayDBBean().apply { userId = other; name = "Bob"; updateTime = 2 }
        )))
        val ann = BirthdayDaoManager.getList().single().apply { name = "Anna" }
        // The lunar flag set at insert survives the read back before the rename.
        assertEquals(1, ann.isLunar)
        assertTrue(BirthdayDaoManager.updateList(listOf(ann)))
        assertEquals(listOf("Anna"), BirthdayDaoManager.getList().map { it.name })
        assertTrue(BirthdayDaoManager.delList((BirthdayDaoManager.getList() + BirthdayDaoManager.getList(other)).map { it.id.toInt() }))
        assertEquals(0, BirthdayDaoManager.getList().size)
        assertEquals(listOf("Bob"), BirthdayDaoManager.getList(other).map { it.name })
        BirthdayDelDaoManager.addList(listOf(61), listOf(me))
        assertEquals(listOf(61 to me), BirthdayDelDaoManager.getList().map { it.birthdayId to it.userId })
        BirthdayDelDaoManager.delList(BirthdayDelDaoManager.getList().map { it.id.toInt() })
        assertEquals(0, BirthdayDelDaoManager.getList().size)
    }
}
