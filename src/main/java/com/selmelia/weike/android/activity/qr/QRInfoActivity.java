/*
 * Shows the QR code described by a QRInfo passed in the intent, lets the user save a rounded
 * snapshot of the card to the gallery, and, for group chats, forwards that snapshot as a chat
 * image. onCreate reads the QRInfo, and initViews wires the buttons, fills the header and icon,
 * then starts CreateQrAsyncTask, whose callbacks switch between the code view and a failure view.
 * Saving renders contentLayout into a JPEG and records it in imagePath and isSaveQR, which the
 * share handler reuses. Sharing compresses and cuts that file, uploads the l image and then the m
 * image through doUploadTask, and after the second upload stores the message and opens the forward
 * screen.
 */
package com.selmelia.weike.android.activity.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.andframe.bigapple.utils.uuid.UUIDUtils;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.BaseActivity;
import com.selmelia.weike.android.activity.chat.ForwordActivity;
import com.selmelia.weike.android.asynctask.CreateQrAsyncTask;
import com.selmelia.weike.android.common.Constants;
import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.entity.QRInfo;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.entity.chat.MsgDetail;
import com.selmelia.weike.android.enums.ChatSendEnum;
import com.selmelia.weike.android.enums.ImageEnums;
import com.selmelia.weike.android.enums.QRCodeEnum;
import com.selmelia.weike.android.enums.VoiceMsgType;
import com.selmelia.weike.android.interfaces.AsyncTaskFailCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskSuccessCallback;
import com.selmelia.weike.android.interfaces.CommonCallback;
import com.selmelia.weike.android.interfaces.NoDoubleClickListener;
import com.selmelia.weike.android.model.FileUploadModel;
import com.selmelia.weike.android.util.BitmapUtils;
import com.selmelia.weike.android.util.ContextUtils;
import com.selmelia.weike.android.util.DateUtils;
import com.selmelia.weike.android.util.DisplayUtils;
import com.selmelia.weike.android.util.FileUtils;
import com.selmelia.weike.android.util.ImageCuttingUtils;
import com.selmelia.weike.android.util.ImageUtils;
import com.selmelia.weike.android.util.LogUtils;
import com.selmelia.weike.android.util.StringUtil;
import com.selmelia.weike.android.util.ToastUtils;
import com.selmelia.weike.android.view.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.zdsoft.weixinserver.enums.MsgType;

import solid.ren.skinlibrary.utils.SkinResourcesUtils;

/**
 * 二维码信息界面
 * 
 */
public class QRInfoActivity extends BaseActivity {
	public static final String TAG = QRInfoActivity.class.getSimpleName();
	/**
	 * Intent key for the Serializable QRInfo that drives the whole screen.
	 */
	public  static final String PARAM_QR_INFO = "param_qr_info";
	/**
	 * Intent key for a boolean; a missing value counts as false, which makes a GROUP_CHAT code
	 * show the failure view.
	 */
	public  static final String PARAM_TIME_SUCCESS = "param.time.success";

	@InjectView(R.id.returnBtn)
	private RelativeLayout returnBtn;
	@InjectView(R.id.title)
	private TextView title;
	@InjectView(R.id.contentLayout)
	private LinearLayout contentLayout;

	@InjectView(R.id.user_icon)
	private ImageView userIcon;
	@InjectView(R.id.user_name)
	private TextView userName;
	@InjectView(R.id.qr_rlayout)
	private RelativeLayout qrLayout;
	@InjectView(R.id.qr_image)
	private ImageView qrImage;
	@InjectView(R.id.qr_tip)
	private TextView qrTip;
	@InjectView(R.id.qr_load_fail)
	private LinearLayout qrLoadFail;
	@InjectView(R.id.rightBtn2)
	private Button rightBtn;
	@InjectView(R.id.share_qr_code)
	private Button shareQrCodeBtn;
	/**
	 * Null when the intent lacks PARAM_QR_INFO; initViews then wires only the back and save
	 * buttons.
	 */
	private QRInfo qrInfo;
	/**
	 * Kept so onDestroy can cancel it while it is still running.
	 */
	private CreateQrAsyncTask createQrAsyncTask;
	//保存二维码时候的标记变量
	private boolean isSaveQR = false;
	/**
	 * Path of the most recent JPEG written by viewSaveToImage; the share handler reads it once
	 * isSaveQR is true.
	 */
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.qr_info);
		qrInfo = (QRInfo) getIntent().getSerializableExtra(PARAM_QR_INFO);
		initViews();
	}

	private void initViews() {
		//顶部返回键
		returnBtn.setVisibility(View.VISIBLE);
		returnBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QRInfoActivity.this.finish();
			}
		});

		//顶部保存按钮
		rightBtn.setText("保存");
		// The save runs synchronously inside the click, so the disable and enable calls bracket
		// the whole save.
		rightBtn.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onNoDoubleClick(View v) {
				rightBtn.setEnabled(false);
				viewSaveToImage(contentLayout, false);
				rightBtn.setEnabled(true);
			}
		});

		//如果传入的参数为空，直接返回
		if (qrInfo == null)
			return;

		//转发到聊天页面给好友
		shareQrCodeBtn.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onNoDoubleClick(View v) {
				// The button stays disabled until the share ends: each early return and the
				// IOException path re-enable it, as do a failed upload and forwardToChat.
				shareQrCodeBtn.setEnabled(false);
				//先判断是否有保存过
				if (!isSaveQR) {
					//点击分享先保存截图
					boolean isTrueSave = viewSaveToImage(contentLayout, true);
					if (!isTrueSave) {
						shareQrCodeBtn.setEnabled(true);
						return;
					}
				}

				//在此处理转发的具体逻辑
				try {
					// One id names the temp file, the chat image folder and both upload paths, so
					// the files of one share never collide with another's.
					final String msgId = UUIDUtils.createId();
					Uri uri = Uri.fromFile(new File(imagePath));
					LogUtils.debug(TAG, "照片存放地址：" + uri.getPath());
					//首先对图片进行压缩
					final String tempPath = Constants.IMAGE_PATH_TEMP + msgId + ".tmp";
					// A null result means compression failed; the share stops here and no message
					// is built.
					String bitmapPath = ImageUtils.compressImage(QRInfoActivity.this, uri.getPath(), tempPath);
					if (bitmapPath == null) {
						ToastUtils.displayTextShort(QRInfoActivity.this, "图库图片不正常，请重试");
						shareQrCodeBtn.setEnabled(true);
						return;
					}
					Map<String, String> paths = new HashMap<String, String>();
					paths.put("m", Constants.IMAGE_PATH_CHAT + msgId + "/m");
					paths.put("l", Constants.IMAGE_PATH_CHAT + msgId + "/l");
					// Cuts the compressed temp image into the "m" and "l" files under the
					// message's chat folder and returns the local source path.
					final String sourceFilePath = ImageCuttingUtils.cutingChatImage(QRInfoActivity.this, Uri.parse("file://" + tempPath), paths);
					// 构造消息
					final MsgDetail entity = new MsgDetail(//
							"99999999999999999999999999999999", getLoginedUser().getUserId(), "", 0, "99999999999999999999999999999999", true, MsgType.IMAGE.getValue(), msgId,
							new Date(), VoiceMsgType.READED, ChatSendEnum.SENDING.getValue(), 0, new Date());

					// 上传扩展文件路径
					final String ext = FileUtils.getDrawableFileName(msgId + "/l");
					// 扩展存放地址
					final String extPath = "/upload/chat/" + DateUtils.getIndexName() + msgId + "/l.jpg";

					// contentExtOne keeps the local source, while contentExt holds the remote
					// target that the first upload sends to.
					entity.setContentExtOne(sourceFilePath);
					entity.setContentExt(extPath);

					// The chain starts with task number 1: the "l" image, then the "m" image
					// (task 2) in onSuccess, then forwarding.
					doUploadTask(entity, ext, 1);

				} catch (IOException e) {
					ToastUtils.displayTextShort(QRInfoActivity.this, "图片压缩失败！");
					shareQrCodeBtn.setEnabled(true);
					e.printStackTrace();
				}
			}
		});
		//群信息
		title.setText(qrInfo.getTitle());
		userName.setText(qrInfo.getName());
		// Only http URLs are loaded remotely; otherwise USER, CIRCLE and CLAZZ get a bundled icon,
		// and other types keep whatever the layout shows.
		if (!Validators.isEmpty(qrInfo.getIconUrl()) && qrInfo.getIconUrl().startsWith("http")) {
			BitmapUtils.loadImg4Url(QRInfoActivity.this, userIcon, qrInfo.getIconUrl(), ImageEnums.AVATAR_SMALL_10R);
		} else {
			switch (qrInfo.getQrCodeEnum()) {
			case USER:
				userIcon.setImageResource(R.drawable.avatar_default_round);
				break;
			case CIRCLE:
				userIcon.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.icon_qr_circle));
				break;
			case CLAZZ:
				userIcon.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.icon_qr_class));
				break;
			default:
				break;
			}
		}
		//将宽度转为高度，使其属于正方形
		ViewTreeObserver vto2 = qrLayout.getViewTreeObserver();
		// Runs after the first layout, when the width is known, and removes itself so the square
		// height is set only once.
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				qrLayout.getLayoutParams().height = qrLayout.getWidth();
				qrLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		// The code image has a fixed 240dp square size, independent of the square container.
		qrImage.getLayoutParams().width = (int) DisplayUtils.getPxByDp(240);
		qrImage.getLayoutParams().height = (int) DisplayUtils.getPxByDp(240);

		qrTip.setText(qrInfo.getTip());

		//生成二维码图片
		createQrImage();
	}

	/**
	 * 生成二维码图片
	 */
	private void createQrImage() {
		// Read from the intent here and captured by the success callback below.
		boolean isTimeSuccess = getIntent().getBooleanExtra(PARAM_TIME_SUCCESS, false);
		createQrAsyncTask = new CreateQrAsyncTask();
		createQrAsyncTask.setAsyncTaskSuccessCallback(new AsyncTaskSuccessCallback() {

			@Override
			public void successCallback(Results results) {
				// Skips view updates once the activity is finishing. For example, a GROUP_CHAT
				// code opened without PARAM_TIME_SUCCESS gets the failure view even though the
				// bitmap arrived, while a USER code shows the bitmap and hides the share button.
				if (!isFinishing()) {
					//如果超出时间申请失败，则设置失败界面
					if (!isTimeSuccess && qrInfo.getQrCodeEnum() == QRCodeEnum.GROUP_CHAT) {
						loadFailedView();
					} else {
						Bitmap bitmap = (Bitmap) results.getObject();
						if (bitmap != null)
							qrImage.setImageBitmap(bitmap);

						rightBtn.setVisibility(View.VISIBLE);
						qrLoadFail.setVisibility(View.GONE);
						qrTip.setVisibility(View.VISIBLE);
						if (qrInfo.getQrCodeEnum() == QRCodeEnum.GROUP_CHAT) {
							shareQrCodeBtn.setVisibility(View.VISIBLE);
						} else {
							shareQrCodeBtn.setVisibility(View.GONE);
						}
					}
				}
			}
		});
		createQrAsyncTask.setAsyncTaskFailCallback(new AsyncTaskFailCallback() {

			@Override
			public void failCallback(Results results) {
				// Any generation failure shows the same error state as the expired group case.
				loadFailedView();
			}
		});
		createQrAsyncTask.execute(qrInfo.getUrl());
	}

	/**
	 * 设置二维码图片获取失败界面
	 */
	private void loadFailedView() {
		// Hides save and share so neither can capture or send the error image.
		rightBtn.setVisibility(View.GONE);
		qrImage.setImageResource(R.drawable.img_ewm_error);
		qrLoadFail.setVisibility(View.VISIBLE);
		qrTip.setVisibility(View.GONE);
		shareQrCodeBtn.setVisibility(View.GONE);
	}

	/**
	 * 将一个view保存到成图片
	 * 
	 * @param contentView
	 * @param isShare 为分享而保存时不提示
	 */
	private boolean viewSaveToImage(View contentView, boolean isShare) {
		// 判断SD卡是否存在
		boolean sdCardExist = ContextUtils.hasSdCard();
		// Returns false when there is no SD card, the view cannot be rendered, rounding fails or
		// writing fails; toasts appear only for a direct save, not a share.
		if (!sdCardExist) {
			if (!isShare) {
				ToastUtils.displayTextShort(QRInfoActivity.this, "SD卡不存在，无法保存二维码");
			}
			return false;
		}
		contentView.setDrawingCacheEnabled(true);
		contentView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		contentView.setDrawingCacheBackgroundColor(Color.WHITE);
		// The drawing-cache settings wrap the render, and the cache is destroyed right after, so
		// nothing stays cached between saves.
		Bitmap bitmap = loadBitmapFromView(contentView);
		contentView.destroyDrawingCache();
		if (bitmap == null) {
			if (!isShare) {
				ToastUtils.displayTextShort(QRInfoActivity.this, "二维码保存失败");
			}
			return false;
		}
		//生成圆角的bitmap
		bitmap = RoundImageView.getCornerBitmap(bitmap, 10);
		if (bitmap == null) {
			if (!isShare) {
				ToastUtils.displayTextShort(QRInfoActivity.this, "二维码保存失败");
			}
			return false;
		}
		//没有文件夹或则文件夹不存在的情况
		File file = new File(Constants.IMAGE_PATH);
		// Creates the image folder on first use so the write below has a directory.
		if (!file.exists()) {
			file.mkdirs();
		}
		// Each save gets a fresh UUID file name, so saving twice leaves two files and imagePath
		// points to the newer one.
		imagePath = Constants.IMAGE_PATH + UUIDUtils.createId() + ".jpg";
		boolean isTrueSaved = BitmapUtils.saveBitmap2Local(bitmap, imagePath, 90);
		if (isTrueSaved) {
			LogUtils.debug(TAG, "保存的二维码地址imagePath=" + imagePath);
			// Asks the media scanner to index the file so it shows in the gallery.
			MediaScannerConnection.scanFile(this, new String[] { imagePath }, null, null);
			// Set only after a successful write, so a later share reuses this file instead of
			// rendering again.
			isSaveQR = true;
			if (!isShare) {
				ToastUtils.displayTextShort(QRInfoActivity.this, "二维码成功保存到相册");
			}
		} else {
			if (!isShare) {
				ToastUtils.displayTextShort(QRInfoActivity.this, "二维码保存失败");
			}
		}
		return isTrueSaved;
	}

	/**
	 * 获取普通view的图像的bitmap
	 * 
	 * @param view
	 * @return
	 */
	private Bitmap loadBitmapFromView(View view) {
		// The view must already be laid out with a nonzero size, because Bitmap.createBitmap
		// rejects zero width or height.
		if (view == null) {
			return null;
		}
		// Paints white first so transparent parts of the view come out white in the JPEG.
		Bitmap newBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return newBitmap;
	}

	/**
	 * 上传图片
	 * @param entity
	 * @param path
	 * @param taskNum
	 */
	private void doUploadTask(final MsgDetail entity, final String path, final int taskNum) {
		// taskNum is 1 for the l image and 2 for the m image; each step uploads the local file at
		// path to the remote path in entity.getContentExt().
		LogUtils.debug("uploadTask", "Task begin:" + taskNum);
		FileUploadModel.uploadFile(new WeakReference<>(this), getLoginedUser(), path, entity.getContentExt(), null, null, new CommonCallback() {

			@Override
			public void onFailed(Results results) {
				LogUtils.debug("uploadTask", "Task failed:" + taskNum);
				if (!Validators.isEmpty(results.getMessage()))
					ToastUtils.displayTextShort2Handler(QRInfoActivity.this, results.getMessage(), handler);
				// A failure ends the chain at either step; re-enabling lets the user start the
				// whole share again.
				shareQrCodeBtn.setEnabled(true);
			}

			@Override
			public void onSuccess(Results results) {
				LogUtils.debug("uploadTask", "Task success:" + taskNum);
				String ext = (String) results.getObject();
				StringUtil.getBytes(ext, "utf-8");
				//继续上传中图
				if (taskNum == 1) {
					// Builds the m paths from entity.getContent(), the same id the l paths were
					// built from.
					final String msgId = entity.getContent();
					// 上传扩展文件路径
					final String ext2 = FileUtils.getDrawableFileName(msgId + "/m");
					// 扩展存放地址
					final String extPath = "/upload/chat/" + DateUtils.getIndexName() + msgId + "/m.jpg";
					// Overwrites the l target, so after step 2 contentExt names the m image while
					// contentExtOne still names the local source.
					entity.setContentExt(extPath);
					doUploadTask(entity, ext2, 2);
				} else {
					// Reached only when step 2 succeeds, so both images are uploaded before the
					// message is forwarded.
					forwardToChat(entity, entity.getId());
				}
			}
		});
	}

	/**
	 * 聊天转发，用于新消息
	 * @param detailParam
	 * @param msgId
	 */
	private void forwardToChat(MsgDetail detailParam, String msgId) {
		//放入到表中去
		if (detailParam != null)
			DBManager.getMsgDetailDaoAdapter().addTempDetail(detailParam);

		// Re-enables the share button shortly after this call, through the activity's handler.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				shareQrCodeBtn.setEnabled(true);
			}
		}, 50);
		// Passes only the message id; ForwordActivity is given the id of the message just stored
		// as a temp detail.
		Intent forwardIntent = new Intent(this, ForwordActivity.class);
		forwardIntent.putExtra(ForwordActivity.PARAM_MSGID, msgId);
		forwardIntent.putExtra(ForwordActivity.IS_GROUP_QR_SHARE, true);
		startActivity(forwardIntent);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops a running generation so its callbacks do not touch this destroyed
		// screen.
		if (createQrAsyncTask != null && createQrAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
			createQrAsyncTask.cancel(true);
		}
		super.onDestroy();
	}

}
