/*
 * Takes a comma-separated answer record and opens the result screen once it holds enough answers.
 * Otherwise it opens the question screen, passing the same string along.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

class OnStartTestCallback(
    private val type: Int,
    private val activity: MbtiTestSelectActivity
): (String) -> Unit {
    override fun invoke(it: String) {
        val answerList = it.split(",")
        // Type 1 needs at least 28 entries and any other type needs 93. An empty string splits
        // into one entry, so it counts as one answer and leads to the question screen.
        val isCompleted = if (type == 1) answerList.size >= 28 else answerList.size >= 93
        if (isCompleted) {
            activity.toTestResultActivity(it)
        } else {
            activity.toTestQuestionActivity(it)
        }
    }

}
