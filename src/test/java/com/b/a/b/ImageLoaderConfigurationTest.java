/*
 * Checks that an ImageLoaderConfiguration built with only a thread pool size gets Universal Image
 * Loader's default parts for everything else, and that the builder warns when the pool size is
 * changed after build has created the executors. Robolectric supplies the application whose
 * resources the configuration must hold.
 */
package com.b.a.b;

import static org.junit.Assert.*;

import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderConfigurationTest {

    @Test
    public void buildFillsUniversalImageLoaderDefaults() {
        ImageLoaderConfiguration.Builder builder =
                new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication());
        // Only the pool size is set, so the value 5 must appear both on the config and as the core
        // size of each executor, while every other field comes from the builder.
        ImageLoaderConfiguration config = builder.setThreadPoolSize(5).build();

        assertEquals(5, config.threadPoolSize);
        for (Object executor : new Object[]{config.taskExecutor, config.taskExecutorForCachedImages}) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
            assertEquals(5, pool.getCorePoolSize());
            assertTrue(pool.getQueue() instanceof LinkedBlockingQueue);
        }
        // Two separate pools are expected, and neither is flagged as custom, since the test passed
        // no executor.
        assertNotSame(config.taskExecutor, config.taskExecutorForCachedImages);
        assertFalse(config.customExecutor || config.customExecutorForCachedImages);
        assertTrue(config.diskCache instanceof UnlimitedDiskCache);
        assertTrue(config.memoryCache instanceof LruMemoryCache);
        assertTrue(config.downloader instanceof BaseImageDownloader);
        assertTrue(config.decoder instanceof BaseImageDecoder);
        assertNotNull(config.defaultDisplayOptions);
        assertSame(RuntimeEnvironment.getApplication().getResources(), config.resources);

        // The executors now exist, so changing the pool size is warned about.
        L.writeLogs(true);
        builder.setThreadPoolSize(2);
        // ShadowLog keeps the Log calls made under Robolectric, so the warning is found by its
        // tag, level and text; writeLogs(true) above turns on the library's logger so the warning
        // reaches Log.
        assertTrue(ShadowLog.getLogsForTag("ImageLoader").stream().anyMatch(
                item -> item.type == Log.WARN && item.msg.startsWith("threadPoolSize()")));
    }
}
