/*
 * Shows the questions a user has for one part of a piece of material, with an optional row of tag
 * filters and, for writing, a header for the part. When the view is created, the fragment reads
 * the part record, builds the header, builds the tag row from a cached tag list, and fills the
 * question list from the database. The shared `questions` list is the adapter's data, so every
 * reload clears and refills it in place and then refreshes the adapter. Tag clicks and
 * `MaterialProgressEvent` posts both go through `update`, which requeries with or without the
 * selected tag.
 */
package com.braveren.ielts.ui.exercise.material.speak.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import app.ui.span.dialog.LoadingDialog
import app.util.FileCache
import app.util.LoginUtils
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MaterialTagAdapter
import com.braveren.ielts.adapter.WritingQuestionAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.MaterialLevelBean
import com.braveren.ielts.databinding.FragmentSpeakQuestionListBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import com.braveren.ielts.ui.exercise.material.FreeQuestionActivity
import com.braveren.ielts.ui.exercise.material.writing.WriteAdsActivity
import com.braveren.ielts.ui.exercise.material.writing.WriteMaterialActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment reads `materialId`, `partId`, `userId` and both DAOs from `ExerciseBaseFragment`,
 * and it uses them as the filter for every query.
 */
class SpeakQuestionListFragment : ExerciseBaseFragment() {
    private lateinit var binding: FragmentSpeakQuestionListBinding
    private lateinit var questionAdapter: WritingQuestionAdapter
    private lateinit var tagAdapter: MaterialTagAdapter
    private var currentPart: DownloadTask2? = null
    private val questions = ArrayList<DownloadQuestion>()
    private val tagTitles = ArrayList<String>()
    /**
     * This holds the exam type. It decides whether the header can show and which cached tag list
     * is read. If the arguments carry no type, it stays "ielts_speaking".
     */
    private var type = "ielts_speaking"

    companion object {
        @JvmStatic
        fun newInstance(materialId: Int, partId: Int, type: String): SpeakQuestionListFragment {
            val args = Bundle()
            args.putInt("materialId", materialId)
            args.putInt("partId", partId)
            args.putString("type", type)
            val fragment = SpeakQuestionListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            materialId = getInt("materialId")
            type = getString("type", type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakQuestionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the registration in `onViewCreated`, so no progress events reach the
        // fragment once its binding's views are gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        // `limit(1).unique()` returns at most one part, or null if none matches. Null leaves the
        // header hidden, and the header click then passes 0 retries.
        currentPart = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1).unique()

        bindHeader()
        // This must run before the list is built. `setupTagList` decides whether `tagAdapter`
        // exists, and `update` checks for that.
        loadTags()

        questions.clear()
        questions.addAll(
            questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.User_id.eq(userId),
                    QuestionModelDao.Properties.Material_id.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(partId)
                )
                .list()
        )
        questionAdapter = WritingQuestionAdapter(R.layout.item_writing_question_layout, questions)
        questionAdapter.examType = type
        binding.firstList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.firstList.adapter = questionAdapter
        // The host activity decides the last flag: it is true unless this fragment sits inside
        // `WriteMaterialActivity`.
        questionAdapter.setOnItemClickListener { adapter, _, position ->
            //out to start exercise
            LoadingDialog.show(context, "")
            val question = questions[position]
            FreeQuestionActivity.start(
                context,
                materialId,
                partId,
                question.type,
                type,
                false,
                activity !is WriteMaterialActivity
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: MaterialProgressEvent?) {
        //show all or tag filter
        questions.clear()

        // When fewer than two tags were found, `tagAdapter` is never created, so an uninitialized
        // adapter means the same as the "all" entry at position 0.
        if (!::tagAdapter.isInitialized || tagAdapter.selectedPosition == 0) {
            //load all questions
            questions.addAll(
                questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId)
                    )
                    .list()
            )
        } else {
            // The selected position indexes `tagTitles`, which holds the same list the adapter
            // shows. For example, with titles ["全部", A, C], position 2 keeps only questions tagged
            // C.
            questions.addAll(
                questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Tag_title.eq(tagTitles[tagAdapter.selectedPosition])
                    )
                    .list()
            )
        }
        // The adapter holds a reference to `questions`, so refilling that list and notifying the
        // adapter is enough. No new adapter is needed.
        questionAdapter.notifyDataSetChanged()
    }

    private fun bindHeader() {
        val isWriting = type == "ielts_writing"
        // Only writing parts with a non-blank `md5` show the header. For any other type, the
        // header keeps its layout visibility.
        if (isWriting) {
            currentPart?.apply {
                if (!md5.isNullOrBlank()) {
                    //show part header
                    with(binding) {
                        headerLayout.isVisible = true
                        Glide.with(MyApplication.context).load(path).apply(MyApplication.fitCenterOptions)
                            .into(avatarImage)
                        emptyText.text = mime
                        titleText.text = md5
                    }
                }
            }
        }
        // The click listener is attached even when the header is hidden. It passes the text
        // currently shown in `emptyText`, which is `mime` when the header was bound.
        binding.headerLayout.setOnClickListener {
            WriteAdsActivity.launch(
                context,
                materialId,
                currentPart?.retries ?: 0,
                binding.emptyText.text.toString()
            )
        }
    }

    private fun loadTags() {
        // The local `type` is the Moshi list type and hides the field, which is why the cache key
        // uses `this.type`.
        val type: Type = Types.newParameterizedType(List::class.java, MaterialLevelBean::class.java)
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter<List<MaterialLevelBean>>(type)
        val cache =
            FileCache.instance.readCache("v1/exercise/material_question_tags?type=${LoginUtils.formatType(this.type)}")
        tagTitles.clear()
        // An empty or missing cache leaves no tags, so only the "all" entry is added later and the
        // tag row is hidden.
        if (!cache.isNullOrBlank()) {
            adapter.fromJson(cache)?.forEach {
                // A cached tag is kept only if this user has at least one question with that tag
                // in this material and part. This way no filter can ever select an empty list.
                if (!questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.User_id.eq(userId),
                            QuestionModelDao.Properties.Material_id.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.Tag_title.eq(it.name)
                        ).list().isNullOrEmpty()
                ) {
                    tagTitles.add(it.name)
                }
            }
        }
        setupTagList()
    }

    private fun setupTagList() {
        // The "all" entry goes first, so position 0 always means "no tag filter" in `update`.
        tagTitles.add(0, "全部")
        if (tagTitles.size == 1) {
            binding.secondList.isVisible = false
        } else {
            binding.secondList.isVisible = true
            // The tags are laid out in a grid of five per row.
            binding.secondList.layoutManager = GridLayoutManager(context, 5)
            tagAdapter = MaterialTagAdapter(R.layout.item_material_tag_layout, tagTitles)
            binding.secondList.adapter = tagAdapter
            tagAdapter.setOnItemClickListener { adapter, view, position ->
                tagAdapter.selectedPosition = position
                tagAdapter.notifyDataSetChanged()
                // Passing null goes through the same reload path as a real progress event. The
                // `update` method ignores the event argument.
                update(null)
            }
        }
    }
}
