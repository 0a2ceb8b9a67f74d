/*
 * Repository for the birthday edit screen; it adds nothing to BaseToolsRepository.
 */
package com.selberen.module_memo.ui.activity.birthday_edit

import com.selberen.module_memo.repository.BaseToolsRepository

class BirthDayEditRepository : BaseToolsRepository(){
}
