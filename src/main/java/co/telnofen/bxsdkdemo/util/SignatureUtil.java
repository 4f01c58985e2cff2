/*
 * Reduces the app's signing certificates to one int: it concatenates their char-string forms in
 * array order and hashes the result with String.hashCode. If the package lookup throws
 * NameNotFoundException, the stack trace is printed and the hash of whatever was appended so far
 * is returned.
 */
package co.telnofen.bxsdkdemo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtil {
    /**
     * 获取应用签名的哈希值
     * @param context 上下文
     * @return  哈希值
     */
    public static int getSignature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                sb.append(signature.toCharsString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sb.toString().hashCode();
    }
}
