/*
 * Shows the questions of one part of a speaking material for the current user, reading them from
 * the local greenDAO tables, with an optional tag filter and a header that holds the part's
 * progress and notice. onCreate loads the part row, then calls init(), loadTags() and
 * reloadQuestions() in that order: init builds headerBinding and questionAdapter, loadTags ends in
 * setupTagList, which builds tagAdapter, and reloadQuestions reads the tag selection and refreshes
 * questionAdapter. The questions and tagTitles lists are shared by reference with their adapters
 * and are refilled in place. The list reloads on restart, on an OK activity result and on each tag
 * tap. A MaterialProgressEvent fetches progress from the server and stores it on the part.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MaterialTagAdapter
import com.braveren.ielts.adapter.SpeakQuestionAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialLevelBean
import com.braveren.ielts.bean.MaterialProgressBean
import com.braveren.ielts.databinding.ActivitySpeakPartBinding
import com.braveren.ielts.databinding.HeaderSpeakPartLayoutBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import app.api.ApiClient
import app.config.AppConfig
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import app.util.FileCache
import app.util.ToastUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe

class SpeakPartActivity : ExerciseBaseActivity() {
    private lateinit var binding: ActivitySpeakPartBinding
    private lateinit var headerBinding: HeaderSpeakPartLayoutBinding

    /**
     * Row for this part, or null when none matches. It is re-read in onCreate and onRestart, and
     * its progress value decides the list order, the header layout and which screen a question
     * opens.
     */
    private var part: DownloadTask2? = null

    private lateinit var tagAdapter: MaterialTagAdapter
    private lateinit var questionAdapter: SpeakQuestionAdapter

    /**
     * Backing list handed to questionAdapter. It is cleared and refilled in place so
     * notifyDataSetChanged sees the new rows, and the click handlers index it by position.
     */
    private val questions = ArrayList<DownloadQuestion>()
    /**
     * Also the list given to tagAdapter, so index i here is adapter position i. Index 0 holds the
     * all-tags entry once any tag exists.
     */
    private val tagTitles = ArrayList<String>()


    companion object {
        @JvmStatic
        fun start(context: Context, materialId: Int, partId: Int) {
            val intent = Intent(context, SpeakPartActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakPartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // limit(1) keeps unique() from failing when several rows match. With no match it yields
        // null and the screen closes.
        part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1).unique()
        if (part == null) {
            ToastUtils.showToastMessage(getString(R.string.part_not_exist))
            finish()
            return
        }

        // Order matters: setupTagList, reached through loadTags, uses headerBinding from init, and
        // reloadQuestions reads tagAdapter and notifies questionAdapter.
        init()
        loadTags()
        reloadQuestions()

        // Registered only after setup succeeded, so the early return above never subscribes.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()

        // Re-reads the part so values saved by screens opened from here affect the list order; the
        // header built in init is not rebuilt.
        part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(partId)
            )
            .limit(1).unique()
        reloadQuestions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //刷新题目列表
        if (resultCode == RESULT_OK) {
            reloadQuestions()
        }
    }

    /**
     * Refills questions for the selected tag. Position 0 is the all-tags entry, so no Tag_title
     * filter applies; any other position filters on tagTitles at that index. When progress is 2,
     * two queries put rows with Choose_id 0 first and all other rows after them; otherwise one
     * query returns rows in the DAO's default order. Example: with tagTitles [全部, A, C], position
     * 2 keeps only rows tagged C.
     */
    fun reloadQuestions() {
        questions.clear()
        if (tagAdapter.selectedPosition == 0) {
            if (part != null && part!!.progress == 2) {
                val question0 = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Choose_id.eq(0)
                    ).list()
                questions.addAll(question0)
                val question1 = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Choose_id.notEq(0)
                    ).list()
                questions.addAll(question1)
            } else {
                val question = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId)
                    ).list()
                questions.addAll(question)
            }
        } else {
            if (part != null && part!!.progress == 2) {
                val question0 = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Choose_id.eq(0),
                        QuestionModelDao.Properties.Tag_title.eq(tagTitles[tagAdapter.selectedPosition])
                    ).list()
                questions.addAll(question0)
                val question1 = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Choose_id.notEq(0),
                        QuestionModelDao.Properties.Tag_title.eq(tagTitles[tagAdapter.selectedPosition])
                    ).list()
                questions.addAll(question1)
            } else {
                val question = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(partId),
                        QuestionModelDao.Properties.Tag_title.eq(tagTitles[tagAdapter.selectedPosition])
                    ).list()
                questions.addAll(question)
            }
        }
        // Full refresh, because the list contents were replaced rather than edited.
        questionAdapter.notifyDataSetChanged()
    }

    fun loadTags() {
        // Moshi adapter that parses a JSON array into MaterialLevelBean objects.
        val gson = Moshi.Builder().build().adapter<List<MaterialLevelBean>>(
            Types.newParameterizedType(
                List::class.java, MaterialLevelBean::class.java
            )
        )
        // Tags come only from the local file cache under this request key. No request is made
        // here, so with no cache the tag list stays empty.
        val cache = FileCache.getInstance()
            .readCache("v1/exercise/material_question_tags?type=1")
        // Cleared first so that a repeat call does not stack entries or add a second all-tags
        // entry.
        tagTitles.clear()
        if (cache != null && !cache.isBlank()) {
            // Malformed JSON makes fromJson throw, while a JSON null gives null, which is handled
            // below.
            val tags = gson.fromJson(cache)
            if (tags != null) {
                // Keeps, in cache order, only tags that have at least one question for this user,
                // material and part. For example, cached A, B, C with questions only under A and C
                // give [A, C].
                tags.forEach { tmp ->
                    val value = questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.User_id.eq(userId),
                            QuestionModelDao.Properties.Material_id.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(partId),
                            QuestionModelDao.Properties.Tag_title.eq(tmp.name)
                        ).list()
                    if (value != null && value.isNotEmpty()) {
                        tagTitles.add(tmp.name)
                    }
                }
            }
        }
        // Runs even with no tags, so setupTagList still builds the tagAdapter that reloadQuestions
        // reads.
        setupTagList()
    }

    /**
     * No thread mode is given, so the handler runs on the posting thread. The request runs on the
     * io scheduler and its result is handled on the main thread, where the views are touched. The
     * event's content is not read.
     */
    @Subscribe
    fun getProgress(event: MaterialProgressEvent?) {
        ApiClient.getInstance().getApiService().getMaterialProgress(materialId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<List<MaterialProgressBean>>(this@SpeakPartActivity) {
                override fun onSuccess(bean: BaseBean<List<MaterialProgressBean>>?) {
                    bean?.data?.forEach { tmp ->
                        if (tmp.part == partId) {
                            part?.speed = tmp.percent
                            partModelDao.update(part)
                            headerBinding.progressView.setProgress(tmp.percent)
                        }
                    }
                }
            })
    }

    fun init() {
        with(binding.navBar) {
            imageLeft.setOnClickListener { finish() }
            // The title is the fixed text Part2&Part3 when total is 3, otherwise the part's url
            // field.
            textMore.text = if (part != null)
                (if (part!!.total == 3) "Part2&Part3" else part!!.url)
            else ""
        }
        // This code only shows the notice and never hides it.
        if (AppConfig.historyMessage != null) {
            binding.noticeView.visibility = View.VISIBLE
        }

        // Inflated before setupTagList runs, because that method places the tag grid inside this
        // header.
        headerBinding = HeaderSpeakPartLayoutBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        questionAdapter = SpeakQuestionAdapter(R.layout.item_speak_question, questions)
        questionAdapter.addHeaderView(headerBinding.root)
        binding.recyclerView.adapter = questionAdapter
        with(questionAdapter) {

            val tmpPart = part

            if (tmpPart != null) {
                // The adapter's mode copies progress once here; onRestart does not update it.
                mode = tmpPart.progress

                headerBinding.progressView.setProgress(tmpPart.speed)

                // Progress 2 hides the image and may show the text block. Any other value shows
                // the part image, which opens PartDetailActivity.
                if (tmpPart.progress == 2) {
                    headerBinding.leftIcon.visibility = View.GONE
                    // The block shows only while finished is false and md5 holds text. md5 fills
                    // the count text and mime fills the title.
                    if (!tmpPart.finished && !tmpPart.md5.isNullOrBlank()) {
                        //没有读完
                        headerBinding.contentLayout.visibility = View.VISIBLE
                        headerBinding.countText.text = tmpPart.md5
                        headerBinding.titleText.text = tmpPart.mime
                        headerBinding.rightIcon.setOnClickListener {
                            headerBinding.contentLayout.visibility = View.GONE
                            // Saving finished keeps the block hidden the next time this header is
                            // built.
                            tmpPart.finished = true
                            partModelDao.update(tmpPart)
                        }
                    } else {
                        headerBinding.contentLayout.visibility = View.GONE
                    }
                } else {
                    // The image loads only for a non-blank path, using the app's placeholder
                    // options.
                    if (!tmpPart.path.isNullOrBlank()) {
                        headerBinding.leftIcon.visibility = View.VISIBLE
                        Glide.with(MyApplication.context)
                            .load(tmpPart.path)
                            .apply(MyApplication.placeholderOptions)
                            .into(headerBinding.leftIcon)
                    }
                    headerBinding.contentLayout.visibility = View.GONE
                    headerBinding.leftIcon.setOnClickListener {
                        PartDetailActivity.start(this@SpeakPartActivity, materialId, partId)
                    }
                }
            }

            // A view keeps a single click listener, so this one replaces the listener set in the
            // progress 2 branch. It writes through the part field in a transaction.
            headerBinding.rightIcon.setOnClickListener {
                headerBinding.contentLayout.visibility = View.GONE
                part?.let {
                    it.finished = true
                    partModelDao.updateInTx(it)
                }
            }

            setOnItemClickListener { byAdapter, view, position ->
                questions[position].deadline = System.currentTimeMillis() / 1000
                questionModelDao.update(questions[position])
                questionAdapter.notifyDataSetChanged()
                // With progress 2, a rank of 0 opens SpeakChooseActivity, and every other case
                // opens SpeakQuestionActivity. Both receive partId and the question's type.
                if (part?.progress == 2 && questions[position].rank == 0) {
                    SpeakChooseActivity.start(
                        this@SpeakPartActivity,
                        materialId,
                        partId,
                        questions[position].type
                    )
                } else {
                    SpeakQuestionActivity.start(
                        this@SpeakPartActivity,
                        materialId,
                        partId,
                        questions[position].type
                    )
                }
            }
        }

        with(headerBinding) {
            // A positive state starts SpeakQuestionActivity with total and state. Otherwise the
            // first question of the current, possibly tag-filtered, list opens under the same rank
            // rule as a row tap, but SpeakQuestionActivity gets total in place of partId.
            descText.setOnClickListener {
                if (part != null) {
                    if (part!!.state > 0) {
                        //开始部分练习
                        SpeakQuestionActivity.start(
                            this@SpeakPartActivity,
                            materialId,
                            part!!.total,
                            part!!.state
                        )
                    } else if (questions.isNotEmpty()) {
                        if (part!!.progress == 2 && questions[0].rank == 0) {
                            SpeakChooseActivity.start(
                                this@SpeakPartActivity,
                                materialId,
                                partId,
                                questions[0].type
                            )
                        } else {
                            SpeakQuestionActivity.start(
                                this@SpeakPartActivity,
                                materialId,
                                part!!.total,
                                questions[0].type
                            )
                        }
                    } else {
                        // Reached when state is not positive and the filtered list is empty.
                        ToastUtils.showToastMessage("题目不存在")
                    }
                }
            }
        }
    }

    /**
     * The all-tags entry is prefixed only when a tag exists, so after loadTags the list holds
     * either 0 entries or at least 2.
     */
    fun setupTagList() {
        if (tagTitles.isNotEmpty()) {
            tagTitles.add(0, "全部")
        }

        when (tagTitles.size) {
            1 -> {
                // With a single entry the grid is hidden and no tagAdapter is created.
                headerBinding.recyclerView.visibility = View.GONE
            }
            else -> {
                //显示筛选按钮
                headerBinding.recyclerView.visibility = View.VISIBLE
                // Five tag cells per row; the grid is empty when there are no tags.
                headerBinding.recyclerView.layoutManager = GridLayoutManager(this, 5)
                tagAdapter = MaterialTagAdapter(R.layout.item_material_tags, tagTitles)
                headerBinding.recyclerView.adapter = tagAdapter
                // A tap stores the position as the selection, redraws the highlight and reloads
                // the questions for that tag. Position 0 removes the filter.
                tagAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                    tagAdapter.selectedPosition = position
                    tagAdapter.notifyDataSetChanged()
                    reloadQuestions()
                }
            }
        }
    }
}
