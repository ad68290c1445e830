/*
 * Reads and writes values in the preferences file "config_yueding", opened in private mode (0),
 * and stores Serializable objects as uppercase hex text of their Java serialization bytes.
 * putObject serializes the object, hex-encodes it through toHexString and saves it via putString2;
 * getObject reads the string back, parses the hex pairs into bytes and deserializes them. The put
 * methods use commit, so they write synchronously and return whether the write succeeded. Each
 * method reopens the same file by name, so a value written by one is visible to the others.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class PrefsUtils {

    /**
     * 存储字符串数据
     */
    public static boolean putString2(Context context, String key, String value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 获取字符串类型的值
     */
    public static String getString2(Context context, String key, String defValue)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * Same as getString2.
     */
    public static String getString(Context context, String key, String defValue) {
        return getString2(context, key, defValue);
    }

    /**
     * 存储int类型的数据
     */
    public static boolean putInt2(Context context, String key, int value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 获取int类型的数据
     */
    public static int getInt2(Context context, String key, int defValue)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.getInt(key, defValue);
    }


    /**
     * 存储布尔类型的数据
     */
    public static boolean putBoolean2(Context context, String key, boolean value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取布尔类型的数据
     */
    public static boolean getBoolean2(Context context, String key, boolean defValue)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_yueding", 0);
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 存放任意对象，序列化后以16进制字符串保存
     */
    public static void putObject(Context context, String key, Object obj)
    {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            //只要实现 Serializable 序列化接口， 该对象就可以转化为字节数据。
            objectOutputStream.writeObject(obj);
            byte[] bytes = baos.toByteArray();
            String str = toHexString(bytes);
            putString2(context,key,str);
            Log.e("ssssss","保存obj成功");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("sssssssssss","保存obj失败");
        }
    }
    /**
     * Each byte becomes two uppercase hex digits, e.g. {0x0A, (byte) 0xFF, 0x00} becomes "0AFF00".
     */
    private static  String toHexString(byte[] b) {
        if (b == null) { //如果字节字符串为空返回空
            return null;
        }
        if (b.length == 0) //如果字节字符串长度为0 返回空字符串
        {
            return "";
        }
        //创建可变字符串(StringBuffer)并指定容量为字节数组长度
        StringBuffer sb = new StringBuffer(b.length);
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            //将字节转换为无符号整数
            stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() < 2) //如果转换后只有一位，前面补0
            {
                sb.append(0);
            }
            sb.append(stmp.toUpperCase()); //转换后的两位用大写显示
        }
        return sb.toString();
    }

    /**
     * 获取任意对象
     */
    public static Object getObject(Context context, String key) {
        try {
            ByteArrayInputStream bais = null;
            byte[] baostr = null;
            // A missing key and a stored empty string both read as "" and return null.
            String objectStr2 = PrefsUtils.getString2(context, key, "");
            if (TextUtils.isEmpty(objectStr2)) {
                return null;
            } else {
                // Uppercasing lets lowercase hex digits parse as well.
                objectStr2 = objectStr2.toUpperCase().trim(); //转换成大写并去掉首尾空白
                if (objectStr2.length() % 2 != 0) //如果HexString的长度不是2的倍数，说明HexString有错
                {
                    baostr = null;
                } else //当HexString的长度为偶数时
                {
                    String hexstr = "0123456789ABCDEF"; //16进制的字符串
                    byte[] bytes = new byte[objectStr2.length() / 2]; //字节数组的长度是字节字符串的一半
                    int n;
                    // i advances twice per pass, once here and once in the body, so after the
                    // inner i++ it is odd and i / 2 is the pair index: "0AFF" gives bytes[0] =
                    // 0*16+10 = 10, then bytes[1] = 15*16+15 = 255.
                    for (int i = 0; i < objectStr2.length(); i++)
                    {
                        int high = hexstr.indexOf(objectStr2.charAt(i));
                        if (high < 0) //出现非16进制字符
                        {
                            bytes = null;
                            break;
                        }
                        n = high * 16; //一个16进制字符表示4位二进制数
                        i++;
                        int low = hexstr.indexOf(objectStr2.charAt(i));
                        if (low < 0)
                        {
                            bytes = null;
                            break;
                        }
                        n += low;
                        // The cast wraps values above 127, so 255 becomes -1, which restores the
                        // original signed byte.
                        bytes[i / 2] = (byte) n; //每两个16进制字母表示8位二进制数
                    }
                    baostr = bytes;
                }
                bais = new ByteArrayInputStream(baostr);
                ObjectInputStream objectInputStream;
                objectInputStream = new ObjectInputStream(bais);
                //自动类型转换 需要强转
                Object obj = objectInputStream.readObject();
                return obj;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
