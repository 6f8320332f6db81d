package com.torlenor.xiaoju.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class LaunchMarketDetail {

    /**
     * Store used by isAvailable and by the one-argument launchAppDetail; it holds the same package
     * string as YINGYONGBAO.
     */
    private static String MARKET_PKG_NAME = "com.tencent.android.qqdownloader";
    /**
     * Store package ids matched against installed packages; launchApp uses all seven, while
     * getInstallAppMarkets uses four of them plus a literal id.
     */
    public static String XIAOMI = "com.xiaomi.market";
    public static String QIHU360 = "com.qihoo.appstore";
    public static String WANDOUJIA = "com.wandoujia.phoenix2";
    public static String YINGYONGBAO = "com.tencent.android.qqdownloader";
    public static String HUAWEI = "com.huawei.appmarket";
    public static String OPPO = "com.oppo.market";
    public static String BAIDU = "com.baidu.appsearch";

    /**
     * 检查应用商店是否存在
     *
     * @param context 上下文
     * @return 是否存在
     */
    public static boolean isAvailable(Context context) {
        PackageManager manager = context.getPackageManager();
        // Only packageName is read from each entry; a null list leaves installPackages empty, so
        // the method returns false.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> installPackages = new ArrayList<>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                installPackages.add(pI.packageName);
            }
        }
        return installPackages.contains(MARKET_PKG_NAME);
    }

    /**
     * 跳转到应用商店显示应用详情
     *
     * @param appPackageName 应用包名
     */
    public static void launchAppDetail(String appPackageName) {
        try {
            if (TextUtils.isEmpty(appPackageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning limits the intent to that one store app; if it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch below prints and
            // swallows.
            if (!TextUtils.isEmpty(MARKET_PKG_NAME))
                intent.setPackage(MARKET_PKG_NAME);
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DatingApp.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取带启动入口的应用包名，并在末尾追加未出现的常用应用商店包名
     */
    public static ArrayList<String> getInstallAppMarkets(Context context) {

        // Fallback store ids appended after the resolved packages; only the ones not already found
        // get added.
        ArrayList<String> vendors2 = new ArrayList<>();
        vendors2.add(XIAOMI);
        vendors2.add(QIHU360);
        vendors2.add(WANDOUJIA);
        vendors2.add(YINGYONGBAO);
        vendors2.add("com.taptap");

        ArrayList<String> appMarkets = new ArrayList<String>();
        if (context == null)
            return appMarkets;

        // ACTION_MAIN with no category matches every activity that declares MAIN, so a package
        // with several such activities is added once per activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        PackageManager packageManager = context.getPackageManager();
        String marketPkg = "";
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        // When the query returns null or nothing, the fallback list is not appended and the result
        // stays empty.
        if (resolveInfos != null && resolveInfos.size() != 0) {
            int count = resolveInfos.size();
            for (int i = 0; i < count; i++) {
                //应用包名
                marketPkg = "";
                try {
                    marketPkg = resolveInfos.get(i).activityInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(marketPkg)) {
                    appMarkets.add(marketPkg);
                }
            }
            // removeAll drops every fallback already present, so the tail holds only missing ones:
            // if XIAOMI's package was resolved, the tail becomes QIHU360, WANDOUJIA, YINGYONGBAO
            // and "com.taptap".
            vendors2.removeAll(appMarkets);
            appMarkets.addAll(vendors2);

        }
        return appMarkets;
    }


    /**
     * 过滤
     */
    public static ArrayList<String> getFilterInstallMarkets(Context context,ArrayList<String> markets) {

        ArrayList<String> installPackages = new ArrayList<>();
        if (context == null)return installPackages;
        // A null context, or a null or empty markets list, gives an empty result without querying
        // PackageManager.
        if (markets == null ||markets . size() == 0)return installPackages;

        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        int length = pkgList.size();
        int count = markets.size();

        // The outer loop over markets keeps the result in the caller's order, and break stops at
        // the first installed match, so each markets entry adds at most one item. A duplicated
        // entry still repeats: [XIAOMI, OPPO, XIAOMI] with only XIAOMI installed yields [XIAOMI,
        // XIAOMI]. Cost grows as markets times installed packages.
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < length; j++) {
                String vendor = markets.get(i);
                PackageInfo pkg = pkgList.get(j);

                String marketPkg = "";
                try {
                    marketPkg = pkg.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(marketPkg)) {
                    if (marketPkg.equals(vendor)) {
                        installPackages.add(marketPkg);
                        MLog.e("launchApp",marketPkg);
                        break;
                    }
                }

            }
        }


        return installPackages;
    }


    /**
     * 跳转到应用商店显示应用详情
     */
    public static void launchAppDetail(String appPackageName, String marketPackage) {
        try {
            if (TextUtils.isEmpty(appPackageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage))
                intent.setPackage(marketPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DatingApp.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void launchApp(Context context) {

        ArrayList<String> vendors2 = new ArrayList<>();
        vendors2.add(XIAOMI);
        vendors2.add(QIHU360);
        vendors2.add(WANDOUJIA);
        vendors2.add(YINGYONGBAO);
        vendors2.add(HUAWEI);
        vendors2.add(OPPO);
        vendors2.add(BAIDU);

        // Holds only the installed ones among these seven ids, in vendors2 order.
        ArrayList<String> installed = getFilterInstallMarkets(context,vendors2);


        MLog.e("launchApp",DeviceUtils.getDeviceModel());
        MLog.e("launchApp",DeviceUtils.getManufacturer());
        String  manufacturer= DeviceUtils.getManufacturer();

            // contains is case-sensitive, so the manufacturer string must include these exact
            // substrings. In each vendor branch the matching store wins, YINGYONGBAO is tried
            // second, and if neither is installed nothing is launched.
            if (manufacturer.contains("HUAWEI")){
                if (installed.contains(HUAWEI)) {
                    launchAppDetail("com.torlenor.xiaoju",HUAWEI);
                }else if (installed.contains(YINGYONGBAO)){
                    launchAppDetail("com.torlenor.xiaoju",YINGYONGBAO);
                }
            }else if (manufacturer.contains("OPPO")){
            if (installed.contains(OPPO)) {
                launchAppDetail("com.torlenor.xiaoju",OPPO);
            }else if (installed.contains(YINGYONGBAO)){
                launchAppDetail("com.torlenor.xiaoju",YINGYONGBAO);
            }
            }else if (manufacturer.contains("Xiaomi")){
            if (installed.contains(XIAOMI)) {
                launchAppDetail("com.torlenor.xiaoju",XIAOMI);
            }else  if (installed.contains(YINGYONGBAO)){
                launchAppDetail("com.torlenor.xiaoju",YINGYONGBAO);
            }
        }else {
                // Any other manufacturer tries YINGYONGBAO first and otherwise opens a web page
                // for the same package id through the passed context. A null context launches
                // nothing, because getFilterInstallMarkets then returns an empty list and the
                // context check fails.
                if (installed.contains(YINGYONGBAO)){
                    launchAppDetail("com.torlenor.xiaoju",YINGYONGBAO);
                }else if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + "com.torlenor.xiaoju");
                    intent.setData(content_url);
                    context.startActivity(intent);
                }

            }
        }

}
