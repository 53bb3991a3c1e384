package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.effective.android.anchors.Task
import com.effective.android.anchors.TaskCreator
import com.fenvolia.train.R
import com.fenvolia.train.commonres.api.NetHttpClient
import com.fenvolia.train.commonres.api.NetUrl
import com.fenvolia.train.commonres.loadsir.EmptyCallback
import com.fenvolia.train.commonres.loadsir.ErrorCallback
import com.fenvolia.train.commonres.loadsir.LoadingCallback
import com.fenvolia.train.commonres.network.ServerImageLoader
import com.fenvolia.train.push.XPush
import com.kingja.loadsir.core.LoadSir
import com.tencent.bugly.Bugly
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.appContext
import rxhttp.RxHttpPlugins
import java.io.InputStream

/**
 * Makes the start-up tasks of the "app" project that MainApplication (on later starts) and
 * LauncherActivity (once the user agreement is accepted) run through Anchors:
 * "1" storage (MMKV) and the page-state views (LoadSir), "2" the network (RxHttp on NetHttpClient's
 * client, NetUrl.BASE_URL from the server_url setting, Glide's web images through ServerImageLoader),
 * "3" the push SDK, "4" the crash SDK.
 * All run on the starting thread, so the app goes on with everything set up.
 */
class LaunchInitTask : TaskCreator {

    override fun createTask(taskName: String): Task = object : Task(taskName) {
        override fun run(name: String) {
            when (name) {
                "1" -> {
                    MMKV.initialize(appContext)
                    LoadSir.beginBuilder()
                        .addCallback(LoadingCallback())
                        .addCallback(ErrorCallback())
                        .addCallback(EmptyCallback())
                        .setDefaultCallback(LoadingCallback::class.java)
                        .commit()
                }
                "2" -> {
                    NetUrl.BASE_URL = appContext.getString(R.string.server_url)
                    RxHttpPlugins.init(NetHttpClient.getDefaultOkHttpClient().build())
                    Glide.get(appContext).registry.replace(GlideUrl::class.java, InputStream::class.java, ServerImageLoader.Factory())
                }
                "3" -> XPush.init(appContext)
                "4" -> Bugly.init(appContext, "YOUR_BUGLY_APP_ID", false)
            }
        }
    }
}
