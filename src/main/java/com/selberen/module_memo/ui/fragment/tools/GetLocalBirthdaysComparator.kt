/*
 * True when next has an earlier remindTime than cur; a null remindTime throws.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

internal val GetLocalBirthdaysComparator = { cur: BirthdayDBBean, next: BirthdayDBBean -> next.remindTime!! < cur.remindTime!! }
