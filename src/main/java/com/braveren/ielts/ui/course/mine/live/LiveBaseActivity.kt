/*
 * Takes a user from a schedule id into a live room. enterRoom loads the room data and builds the
 * ChatRoomInfo. If no IM signature is cached under "user_sign" it fetches one; it then logs in
 * through the LiveRoomPresenter instance obtained in onCreate. A successful login checks the
 * network and permissions, requests camera, audio and storage, and opens ChatRoomActivity only
 * when both camera and audio are granted. The state shared across these steps is roomInfo, the two
 * permission-state fields and the "user_sign" preference, which some login errors clear so that
 * the next attempt fetches a fresh signature. onActivityResult shows a kick or error dialog for
 * request code 10001.
 */
package com.braveren.ielts.ui.course.mine.live

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.NetworkUtils
import app.ui.span.dialog.ConfirmDialog
import app.ui.span.dialog.LoadingDialog
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ToastUtils
import com.braveren.ielts.R
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.IMSignBean
import com.braveren.ielts.bean.RoomDataBean
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import app.shared.core.live.im.client.LiveRoomPresenter
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

open class LiveBaseActivity : BaseActivity() {

  /**
   * Set in onCreate; while it is still null, startImLogin does nothing because of the ?. call.
   */
  private var imClient: LiveRoomPresenter? = null

  private var roomInfo: ChatRoomInfo? = null

  /**
   * Read-only views of roomInfo and imClient for subclasses.
   */
  val chatRoomInfo get() = roomInfo

  val imClients get() = imClient

  /** 0 未授权且不再询问（或未请求） 1 授权 2 拒绝 */
  private var audioPermissionState = 0
  /**
   * Uses the same 0/1/2 encoding as audioPermissionState. Both fields are written in onNext and
   * read in onComplete, and they keep their values between requests.
   */
  private var cameraPermissionState = 0

  /**
   * isZixi picks the personal-task endpoint and takes the room name from the argument; otherwise
   * the course schedule endpoint is used and the name comes from the course. The room info is
   * built only when the response has data.
   */
  fun enterRoom(scheduleId: Int, roomName: String, isZixi: Boolean) {
    (if (isZixi) {
      ApiClient.getInstance().getApiService().getPersonalTaskRoom(scheduleId)
    } else {
      ApiClient.getInstance().getApiService().getCourseScheduleRoom(scheduleId)
    }).subscribeOn(
      Schedulers.io()
    ).observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : BaseObserver<RoomDataBean>(this) {
        override fun onSuccess(t: BaseBean<RoomDataBean>?) {
          val data = t?.data
          if (data != null) {
            val info = ChatRoomInfo()
            info.isPersonal = isZixi
            if (isZixi) {
              info.roomName = roomName
            } else {
              data.course?.let { info.roomName = it.name }
            }
            info.startTime = data.started_at
            info.endTime = data.ended_at
            // live_room_id is narrowed with toInt.
            info.roomId = data.live_room_id.toInt()
            info.scheduleId = data.id.toString()
            info.isCamera = data.is_video_call
            val teacher = data.teacher
            if (teacher != null) {
              info.avatar = teacher.avatar
              info.nickName = teacher.name

              info.uuid = teacher.uuid
            }
            this@LiveBaseActivity.setChatRoomInfo(info)

            // A missing or blank cached signature is fetched first. Otherwise the cached one is
            // used to log in straight away.
            val userSign = PrefsHelper.getString("user_sign")
            if (userSign.isNullOrEmpty() || userSign.isBlank()) {
              requestImSign()
            } else {
              startImLogin()
            }
          }
          // Runs even when data is null and writes to whatever chatRoomInfo holds at that moment,
          // using 0 when the response has no server_time.
          chatRoomInfo?.serviceTime = t?.server_time ?: 0L
        }
      })
  }

  /**
   * 获取IM的签名
   */
  fun requestImSign() {
    // A successful response stores the new signature before logging in, so startImLogin reads it
    // from prefs. If the response has no data, nothing further happens.
    ApiClient.getInstance().getApiService().getImSign()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : BaseObserver<IMSignBean>(this) {

        override fun onApiError(code: Int, errorMsg: String?) {
          super.onApiError(code, errorMsg)
        }

        override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
          super.onNetworkError(e, isNetWorkError)
        }

        override fun onSuccess(t: BaseBean<IMSignBean>?) {
          t?.data?.let {
            PrefsHelper.putString("user_sign", it.sign)
            startImLogin()
          }
        }
      })
  }

  /**
   * 登录IM
   */
  fun startImLogin() {
    // Logs in with the cached uuid and signature. On success the loading dialog is dismissed and
    // the permission check follows.
    imClient?.login(
      PrefsHelper.getString("uuid"),
      PrefsHelper.getString("user_sign"),
      object : LiveRoomPresenter.RoomCallback<Any> {
        override fun onSuccess(data: Any?) {
          LoadingDialog.dismiss()
          checkPermissionsAndRequest()
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
          LoadingDialog.dismiss()
          // Codes 6206 and any code not listed clear the cached signature, so the next enterRoom
          // requests a new one. Codes 7501 and 9520 keep the signature.
          when (errCode) {
            // 登录中
            7501 -> {
              ToastUtils.showToastMessage("登录中，请稍候")
            }
            6206 -> {
              PrefsHelper.putString("user_sign", "")
              ToastUtils.showToastMessage("登录失败，请重试")
            }
            // 登录超时
            9520 -> {
              ToastUtils.showToastMessage("登录超时，请重试")
            }
            else -> {
              PrefsHelper.putString("user_sign", "")
              ToastUtils.showToastMessage("进入房间失败，请重试：$errCode")
            }
          }
          LogUtils.d("IM LOGIN", "登录失败, err:$errCode  msg: $errMsg")
        }
      })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    imClient = LiveRoomPresenter.getInstance()
  }

  /**
   * Open, so subclasses can replace the entry check; without a network connection it stops after a
   * toast.
   */
  open fun checkPermissionsAndRequest() {
    // 检查网络可用性
    if (!NetworkUtils.isNetworkConnected(this)) {
      ToastUtils.showToastMessage(resources.getString(R.string.net_work_unavaliable))
      return
    }

    val hasAudioRecordPermission = ContextCompat.checkSelfPermission(
      this, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    val hasWriteStoragePermission = ContextCompat.checkSelfPermission(
      this, Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    val hasAudioCamera = ContextCompat.checkSelfPermission(
      this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    // Even when every permission is already granted, the flow still goes through
    // requestPermissions, because its onComplete is what opens the room. Choosing cancel in the
    // dialog only shows a toast.
    if (hasAudioRecordPermission && hasWriteStoragePermission && hasAudioCamera) {
      // 已拥有权限，进入会议
      requestPermissions()
    } else {
      // 缺少权限，弹出提示
      androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle("小橙学堂权限申请")
        .setMessage("启用麦克风权限，您可以在直播上课中进行语音沟通")
        .setPositiveButton("授权") { _, _ ->
          requestPermissions()
        }
        .setNegativeButton("取消") { _, _ ->
          ToastUtils.showToastMessage("权限被拒绝，无法使用本功能")
        }
        .create()
        .show()
    }
  }

  fun requestPermissions() {
    // requestEach emits one result per permission and then completes. The storage result matches
    // neither name check, so it is only logged.
    val permissionRequester = RxPermissions(this)
    permissionRequester.requestEach(
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).subscribe(object : Observer<Permission> {
      override fun onSubscribe(d: Disposable) = Unit

      override fun onNext(result: Permission) {
        if (result != null) {
          if (result.granted) {
            // 用户同意了权限请求
            if (result.name.contains("RECORD_AUDIO")) {
              audioPermissionState = 1
            } else if (result.name.contains("CAMERA")) {
              cameraPermissionState = 1
            }
          } else {
            // 用户拒绝了权限请求
            if (result.shouldShowRequestPermissionRationale) { // shouldShowRequestPermissionRationale return true
              // 用户拒绝了权限，但没有勾选 “Never ask again”，可以再次申请
              if (result.name.contains("RECORD_AUDIO")) {
                audioPermissionState = 2
              } else if (result.name.contains("CAMERA")) {
                cameraPermissionState = 2
              }
            } else { // shouldShowRequestPermissionRationale return false
              // 用户拒绝了权限，并且勾选了 “Never ask again”
              if (result.name.contains("RECORD_AUDIO")) {
                audioPermissionState = 0
              } else if (result.name.contains("CAMERA")) {
                cameraPermissionState = 0
              }
            }
          }
          LogUtils.d(
            "checkPermission",
            "权限是：${result.name}: ${result.granted}"
          )
        }
      }

      override fun onError(e: Throwable) {
      }

      override fun onComplete() {
        // Both fields at 1 open the room. Any 2 shows a dialog that asks again. Otherwise a denial
        // with no rationale leads to settings. Example: audio granted and camera denied with
        // rationale gives 1 and 2, so the ask-again dialog is shown.
        if (cameraPermissionState == 1 && audioPermissionState == 1) {
          // Expects roomInfo to have been set by enterRoom or setChatRoomInfo.
          ChatRoomActivity.start2(this@LiveBaseActivity, chatRoomInfo!!)
        } else if (audioPermissionState == 2 || cameraPermissionState == 2) {
          showEnterClassPermissionDialog()
        } else {
          showMissingPermissionDialog()
        }
      }
    })
  }

  fun showEnterClassPermissionDialog() {
    AlertDialog.Builder(this)
      .setTitle("提示信息")
      .setMessage("进入课堂，需要同意部分权限")
      .setNegativeButton("取消") { _, _ ->
      }
      .setPositiveButton("确定") { _, _ ->
        requestPermissions()
      }
      .show()
  }

  fun showMissingPermissionDialog() {
    AlertDialog.Builder(this)
      .setTitle("提示信息")
      .setMessage("当前应用缺少必要权限，部分功将无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
      .setNegativeButton("取消") { _, _ ->
      }
      .setPositiveButton("确定") { _, _ ->
        openAppSettings()
      }
      .show()
  }

  fun openAppSettings() {
    // Opens the system details page for this app's own package, where permissions can be granted
    // by hand.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
  }

  fun setChatRoomInfo(info: ChatRoomInfo?) {
    this.roomInfo = info
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK results are handled.
    if (resultCode != RESULT_OK) {
      return
    }
    // A true isKick extra leads to a kick message; any other OK result under this code shows the
    // generic live error dialog.
    if (requestCode == 10001) {
      if (data != null && data.getBooleanExtra("isKick", false)) {
        var kickReason = "该课程已结束"
        // The network message is chosen only when reason is non-empty and contains "断网"; a null,
        // empty or other reason keeps the default text.
        if (!(TextUtils.isEmpty(data.getStringExtra("reason"))
            || !data.getStringExtra("reason")!!
              .contains("断网"))
        ) {
          kickReason = "网络异常，请检查网络状态。"
        }
        ConfirmDialog.show(this, "提示",
          kickReason,
          getString(R.string.ok), true) {
        }
      } else {
        ConfirmDialog.show(this, getString(R.string.live_error_title),
          getString(R.string.live_error_msg),
          getString(R.string.ok), true) {
        }
      }
    }
  }
}
