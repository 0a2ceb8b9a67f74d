/*
 * Supplies the agency detail screen's data calls, all inherited from BaseToolsRepository.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.repository.BaseToolsRepository

class AgencyDetailRepository : BaseToolsRepository()
