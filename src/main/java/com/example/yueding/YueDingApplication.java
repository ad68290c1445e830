/*
 * Application subclass that installs MultiDex before anything else runs. In onCreate it configures
 * StatService statistics, registers the push service and its intent service with PushManager, and
 * starts Sentry error reporting. It stores itself in a static instance once created. It also
 * lazily builds one shared f object, which is kept on the application and handed to any context
 * through getImageLoader.
 */
package com.example.yueding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.b.a.a.g;
import com.b.a.c_2;
import com.b.a.f;
import com.b.a.l;
import com.baidu.mobstat.StatService;
import com.example.yueding.service.DemoIntentService;
import com.example.yueding.service.DemoPushService;
import com.example.yueding.utils.UrlCacheKeyGenerator;
import com.igexin.sdk.PushManager;

import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.Sentry;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class YueDingApplication extends Application {
    /**
     * Assigned in onCreate after super.onCreate(), once the framework has created the application.
     */
    private static YueDingApplication instance;
    private f imageLoader;

    /**
     * Held through weak references so that an entry in this list does not keep a finished activity
     * in memory.
     */
    public List<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();
    public static YueDingApplication getInstance() {
        if (instance == null) {
            instance = new YueDingApplication();
        }
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in secondary dex files can be loaded by
        // everything that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        StatService.setDebugOn(false);
        //配置AppKey,设置成app对应appkey
        StatService.setAppKey("YOUR_BAIDU_APP_KEY");
        //设置启动日志发送策略，这里是启动时发送
        StatService.setStartType(true);
        StatService.autoTrace(this);//自动统计activity
        super.onCreate();
        // From this point on, getInstance returns the framework-created application.
        instance = this;
        StatService.setOn(this, 16);
        //个推设置
        PushManager.getInstance().initialize(getApplicationContext(), DemoPushService.class);

        // 注册 intentService, sdk 会使用 DemoIntentService 传递数据
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);

        //注册Sentry错误收集
        Context context = getApplicationContext();
        Sentry.init("https://SENTRY_PUBLIC_KEY@o0.ingest.sentry.io/0",
                new AndroidSentryClientFactory(context));

    }


    /**
     * Casts the application context, so the context passed in must belong to this app. The first
     * call builds the object and stores it in the imageLoader field, and later calls return that
     * same stored object.
     */
    public static f getImageLoader(Context context) {
        YueDingApplication application =
                (YueDingApplication) context.getApplicationContext();
        f imageLoader = application.imageLoader;
        if (imageLoader == null) {
            f.a_2 builder = new f.a_2(application);
            builder.c=new g(1073741824L);// 1GB
            builder.b=l.a(new UrlCacheKeyGenerator());
            // The config is built from the builder's five fields a to e after c and b have been
            // set above, so both of those values reach it.
            c_2 config = new c_2(builder.a, builder.b, builder.c, builder.d, builder.e);
            imageLoader = new f(config, (byte) 0);
            application.imageLoader = imageLoader;
        }



        return imageLoader;
    }

}
