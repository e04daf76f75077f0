/*
 * Starts QR scanning from a host screen and routes the scanned text. goScan first checks for a
 * login, meaning a non-empty stored token, and then checks camera permission. With no login it
 * opens the login screen for result 99. With no permission it shows a dialog whose continue button
 * requests the camera permission with code 101. When both are present it opens CaptureActivity for
 * result 99. The host must pass its activity results to onScanResult. The stored context must be
 * an Activity, because it is cast to one.
 */
package net.miberen.catrepair.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;

public class AppScan {
	/**
	 * If this is null, goScan returns without doing anything.
	 */
	private Context m_context = null;
	private String userName = "";
	public AppScan(Context context,String userName){
		m_context = context;
		this.userName = userName;
	}
	public void goScan(){
		if(m_context == null)
			return;
		boolean isLogin = !DataHelper.getInstance().getUserinfo().getToken().equals("");
		if (isLogin){

			if (ContextCompat.checkSelfPermission(m_context,
					android.Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {//没有获取摄像头权限
				try {
					CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(m_context);
					builder.setMessage("为了扫描二维码,需要使用摄像头");
					builder.setTitle("申请授权");
					builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The grant result goes to the host activity's
							// onRequestPermissionsResult. Nothing in this class starts the scan
							// after a grant.
							ActivityCompat.requestPermissions((Activity) m_context, new String[]{Manifest.permission.CAMERA}, 101);
							ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
						}
					});

					builder.setNegativeButton("关闭",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
								}
							});

					// Any exception from building or showing the dialog is swallowed, so the user
					// sees nothing.
					builder.create().show();
				} catch (Exception e) {
				}
			}else {
				Scan();
			}

		}else {
			Intent intent=new Intent();
			intent.putExtra("next","show");
			// The login screen also returns under request code 99. onScanResult acts only on
			// result code 1 with an "extra_string" extra, so other login results are ignored.
			intent.setClass( m_context, AppLoginActivity.class );
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			((Activity) m_context).startActivityForResult(intent,99);
		}

	}

	/**
	 * Only forwards the scanned text as "code" and the name given to the constructor to
	 * CaptureResultActivity.
	 */
	private void login(String vcode,String userName){
		Intent intent = new Intent(m_context,CaptureResultActivity.class);
		intent.putExtra("code",vcode);
		intent.putExtra("name",userName);
		m_context.startActivity(intent);
	}

	private void Scan(){
		TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","扫码");
		Intent intent = new Intent(m_context, CaptureActivity.class);
		((Activity) m_context).startActivityForResult(intent, 99);
	}
	public void onScanResult(int requestCode,int resultCode,Intent data){

		switch (requestCode) {
			case 99:
				// Any other result code, or missing data, ends handling with no action.
				if (resultCode == 1) {
					if(data ==null)
						return;
					Bundle bundle = data.getExtras();
					String scanResult = bundle.getString("extra_string");
					if(scanResult!=null){
						if(scanResult.contains("icn7mo5q:")){
							try {
								// For "abcicn7mo5q:XYZ" the split gives ["abc", "XYZ"], so "XYZ"
								// is sent on. For "icn7mo5q:A icn7mo5q:B" it gives ["", "A ",
								// "B"], so only "A " is sent. If the text ends with the marker,
								// the trailing empty part is dropped, the length is 1, and nothing
								// opens.
								String[] cutString = scanResult.split("icn7mo5q:");
								if(cutString.length > 1){
									String actResult = cutString[1];
									Intent intent = new Intent(m_context, NewHtmlWebActivity.class);;
									intent.putExtra("redirecturl", "https://www.app.example/tools/yixiuws/");
									// The web screen receives the fixed redirect page, the mode
									// value 2, and the text after the marker under the key
									// "actReult".
									intent.putExtra("isredirect",2);
									intent.putExtra("actReult",actResult);
									m_context.startActivity(intent) ;
								}
							}catch (Exception e){

							}
						}else {
							login(scanResult, userName);
						}

					}
				}
				break;
		}
	}
}
