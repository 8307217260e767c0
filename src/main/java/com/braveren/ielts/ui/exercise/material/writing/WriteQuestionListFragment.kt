/*
 * Fragment that only inflates the writing question list layout and adds no behaviour of its own.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braveren.ielts.R
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment

class WriteQuestionListFragment : ExerciseBaseFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_write_question_list, container, false)
    }
}
