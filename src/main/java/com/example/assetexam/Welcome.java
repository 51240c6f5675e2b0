package com.example.assetexam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Welcome extends Activity {

	private static String package_name = "org.cocos2dx.cpp"; // 包名
	private static String class_name = "org.cocos2dx.cpp.AppActivity"; // 类名
	private ImageView button;
	private Bitmap btn_1, btn_2;
	private Bitmap bitmap_1,bitmap_2,btn_play,guanbi;
	private Boolean isStart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void init() {
		// 判断应用是否安装
		if (isAppInstall(this.getPackageManager())) {
			showWelcome();
		} else {
			showAds();
		}
	}

	// 复制安装包
	public boolean copyApkFromAssets(Context context, String fileName,
			String path) {
		boolean b = false;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = getResources().getAssets().open(fileName);
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			file.setReadable(true, false); // the package installer reads it
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			while (true) {
				int i = is.read(buffer);
				if (i <= 0) {
					is.close();
					fos.close();
					b = true;
					return b;
				}
				fos.write(buffer, 0, i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return b;
	}

	//安装apk文件
	private void installApk() {
		String apkName = "VqsPhone.apk";
		if (copyApkFromAssets(this, apkName, getFilesDir() + "/" + apkName)) {
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			localIntent.setDataAndType(Uri.fromFile(new File(getFilesDir(),
					apkName)), "application/vnd.android.package-archive");
			startActivity(localIntent);
		}
	}

	private void showAds() {
		// 创建布局
		RelativeLayout root = new RelativeLayout(this);

		ImageView background = new ImageView(this);
		ImageView guanbiImageView = new ImageView(this);
		background.setScaleType(ScaleType.FIT_XY);
		guanbiImageView.setScaleType(ScaleType.FIT_XY);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		guanbi = getImageFromAssetsFile("guanbi.png");
		guanbiImageView.setImageBitmap(guanbi);
		guanbiImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Runstart();				
			}
		});
		RelativeLayout.LayoutParams guanbilayoutParam = new RelativeLayout.LayoutParams(60, 60);
		guanbilayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END);
		guanbilayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		int dpi = dm.widthPixels;
		RelativeLayout.LayoutParams playparams;
		int orientation = this.getResources().getConfiguration().orientation;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (bitmap_1 == null) {
				bitmap_1 = getImageFromAssetsFile("vertical_bg.png");
			}
			background.setImageBitmap(bitmap_1);

			playparams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			playparams.setMargins(0, 50, 0, 100);
			playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			playparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			if (bitmap_2 == null) {
				bitmap_2 = getImageFromAssetsFile("horizontal_bg.png");
			}
			background.setImageBitmap(bitmap_2);

			playparams = new RelativeLayout.LayoutParams(dpi / 2,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			playparams.setMargins(0, 0, 50, 70);
			playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			playparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		button = new ImageView(this);
		root.addView(background, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		root.addView(guanbiImageView,guanbilayoutParam);
		root.addView(button, playparams);
		setContentView(root);

		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				installApk();
			}
		});

		if (btn_1 == null) {
			btn_1 = getImageFromAssetsFile("crack_d.png");
			btn_2 = getImageFromAssetsFile("crack_p.png");
		}
		button.setImageBitmap(btn_1);

	}

	@SuppressWarnings("deprecation")
	private void showWelcome() {
		RelativeLayout root = new RelativeLayout(this);
		root.setBackgroundColor(0xfff4f4f4);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int dpiWidth = dm.widthPixels;
		int dpiHeight = dm.heightPixels;

		WebView webView = new WebView(this);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(dpiWidth,dpiHeight-200);
		webView.setBackgroundColor(0xfff4f4f4);
		webView.setLayoutParams(linearParams);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.portal.example/gamestart/");
		
		root.addView(webView);

		RelativeLayout.LayoutParams params;
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 50);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {

			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 50, 70);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		ImageView bt = new ImageView(this);

		if (btn_play == null) {
			btn_play = getImageFromAssetsFile("ic_play_media_pressed.png");
		}
		bt.setImageBitmap(btn_play);
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Runstart();

			}
		});

		root.addView(bt, params);

		setContentView(root);
	}

	// 获取assets内的图片
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	// 横竖屏判断
	private int checktype() {
		int i = 0;
		try {
			Context otherContext = createPackageContext("com.imangi.templerun2.paid",
					Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
			Resources resources = otherContext.getResources();
			Configuration configuration = resources.getConfiguration();
			i = configuration.orientation;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return i;
	}

	// 判断应用是否安装
	public boolean isAppInstall(PackageManager pm) {
		boolean b = false;
		String package_name = "com.vqs.iphoneassess";

		try {
			if (queryPackageInfo(pm, package_name) == null)
				b = false;
			else
				b = true;
		} catch (Exception e) {
		}
		return b;
	}

	// 查询程序包信息
	public PackageInfo queryPackageInfo(PackageManager pm, String packageName) {
		PackageInfo mPackageInfo = null;
		if ((pm != null) && (!isEmpty(packageName))) {
			try {
				mPackageInfo = pm.getPackageInfo(packageName.trim(), 0);
			} catch (NameNotFoundException e) {
				mPackageInfo = null;
			}
		}
		return mPackageInfo;
	}

	public boolean isEmpty(Object obj) {
		boolean r = true;
		if (obj == null) {
			return r;
		}
		try {
			String val = String.valueOf(obj);
			if (!(val.equals("null") || val.equals(""))) {
				r = false;
			}
		} catch (Exception e) {
			r = true;
		}

		return r;
	}

	private void Runstart() {
		if (!isStart) {
			isStart = true;
			startActivity(class_name);
		}
	}

	@SuppressLint("InlinedApi")
	private void startActivity(String className) {
		Intent localIntent = new Intent();
		try {
			localIntent.setClassName(getPackageName(), className);
			localIntent.setAction(Intent.ACTION_MAIN);
			localIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Log.e("test", "start");
			startActivity(localIntent);
			Log.e("test", "startOver");
			super.finish();
			Log.e("test", "finish");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		init();
		super.onResume();
	}
}
