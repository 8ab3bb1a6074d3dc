/*
 * Holds the settings an image loader reads: the task executors, the disk and memory caches, the
 * downloader, the decoder, the default display options and the size limits. Callers fill a Builder
 * and call build(). build() first runs applyDefaults(), which puts a factory-made object in each
 * collaborator the caller left unset. Only then does the private constructor copy the builder's
 * fields. The constructor also wraps the chosen downloader twice, so loggingDownloader and
 * cachingDownloader share one underlying instance, and it passes the builder's logging flag to
 * L.writeLogs.
 */
package com.b.a.b;

import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {
	final int threadPoolSize;
	final int threadPriority;
	final QueueProcessingType queueProcessingType;

	final Executor taskExecutor;
	final Executor taskExecutorForCachedImages;
	/**
	 * True when the caller supplied taskExecutor, so applyDefaults did not create it;
	 * customExecutorForCachedImages records the same for the cached-image executor.
	 */
	final boolean customExecutor;
	final boolean customExecutorForCachedImages;

	final DiskCache diskCache;
	final MemoryCache memoryCache;
	final ImageDownloader downloader;
	final DisplayImageOptions defaultDisplayOptions;
	final ImageDecoder decoder;

	final Resources resources;
	final int maxWidthForMemoryCache;
	final int maxHeightForMemoryCache;
	final int maxWidthForDiskCache;
	final int maxHeightForDiskCache;
	final BitmapProcessor imageProcessor;

	/**
	 * Both wrappers forward every getStream call unchanged to downloader, so they return exactly
	 * the streams it returns.
	 */
	final ImageDownloader loggingDownloader;
	final ImageDownloader cachingDownloader;

	private ImageLoaderConfiguration(Builder builder) {
		// Resources come from the application context the Builder stored, not from whatever
		// Context was handed to the Builder.
		this.resources = builder.context.getResources();
		this.maxWidthForMemoryCache = builder.maxWidthForMemoryCache;
		this.maxHeightForMemoryCache = builder.maxHeightForMemoryCache;
		this.maxWidthForDiskCache = builder.maxWidthForDiskCache;
		this.maxHeightForDiskCache = builder.maxHeightForDiskCache;
		this.imageProcessor = builder.imageProcessor;

		this.taskExecutor = builder.taskExecutor;
		this.taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
		this.threadPoolSize = builder.threadPoolSize;
		this.threadPriority = builder.threadPriority;
		this.queueProcessingType = builder.queueProcessingType;

		this.diskCache = builder.diskCache;
		this.memoryCache = builder.memoryCache;
		this.defaultDisplayOptions = builder.defaultDisplayOptions;
		this.downloader = builder.downloader;
		this.decoder = builder.decoder;

		this.customExecutor = builder.customExecutor;
		this.customExecutorForCachedImages = builder.customExecutorForCachedImages;

		// Runs after downloader is assigned, so both wrappers hold whichever downloader
		// applyDefaults settled on.
		this.loggingDownloader = new LoggingDownloaderWrapper(this.downloader);
		this.cachingDownloader = new CachingDownloaderWrapper(this.downloader);

		L.writeLogs(builder.loggingEnabled);
	}

	/**
	 * Passes the URI and extra straight to the wrapped downloader and lets any IOException
	 * propagate.
	 */
	private static class CachingDownloaderWrapper implements ImageDownloader {
		private final ImageDownloader downloader;

		public CachingDownloaderWrapper(ImageDownloader downloader) {
			this.downloader = downloader;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			return this.downloader.getStream(imageUri, extra);
		}
	}

	private static class LoggingDownloaderWrapper implements ImageDownloader {
		private final ImageDownloader downloader;

		public LoggingDownloaderWrapper(ImageDownloader downloader) {
			this.downloader = downloader;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			return this.downloader.getStream(imageUri, extra);
		}
	}

	/**
	 * Collects optional settings; any field left null is filled by applyDefaults when build()
	 * runs.
	 */
	public static class Builder {
		public static final QueueProcessingType DEFAULT_QUEUE_PROCESSING_TYPE = QueueProcessingType.FIFO;
		private Context context;
		private int maxWidthForMemoryCache = 0;
		private int maxHeightForMemoryCache = 0;
		private int maxWidthForDiskCache = 0;
		private int maxHeightForDiskCache = 0;
		private BitmapProcessor imageProcessor = null;
		private Executor taskExecutor = null;
		private Executor taskExecutorForCachedImages = null;
		private boolean customExecutor = false;
		private boolean customExecutorForCachedImages = false;
		/**
		 * Pool size and priority (both 3 here) and the FIFO order are read only when applyDefaults
		 * has to create an executor itself.
		 */
		private int threadPoolSize = 3;
		private int threadPriority = 3;
		/**
		 * When set, applyDefaults wraps whichever memory cache is in place, supplied or default,
		 * in a FuzzyKeyMemoryCache.
		 */
		private boolean wrapMemoryCache = false;
		private QueueProcessingType queueProcessingType = DEFAULT_QUEUE_PROCESSING_TYPE;
		private int memoryCacheSize = 0;
		private long diskCacheTotalSize = 0L;
		private int diskCacheFileCount = 0;
		private MemoryCache memoryCache = null;
		private DiskCache diskCache = null;
		private FileNameGenerator fileNameGenerator = null;
		private ImageDownloader downloader = null;
		private DisplayImageOptions defaultDisplayOptions = null;
		private ImageDecoder decoder;
		private boolean loggingEnabled = false;

		public Builder(Context context) {
			// Keeping the application context rather than the given one stops the configuration
			// from holding on to a caller's activity.
			this.context = context.getApplicationContext();
		}

		private void applyDefaults() {
			// With no executors supplied, the defaults give two createExecutor(3, 3, FIFO) calls,
			// one for each executor field.
			if (this.taskExecutor == null)
				this.taskExecutor = DefaultConfigurationFactory.createExecutor(
						this.threadPoolSize, this.threadPriority,
						this.queueProcessingType);
			else
				this.customExecutor = true;
			if (this.taskExecutorForCachedImages == null)
				this.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(
						this.threadPoolSize, this.threadPriority,
						this.queueProcessingType);
			else {
				this.customExecutorForCachedImages = true;
			}
			if (this.diskCache == null) {
				// The file name generator only matters when the builder creates the disk cache, so
				// a generator set next to a custom disk cache is not used.
				if (this.fileNameGenerator == null) {
					this.fileNameGenerator = DefaultConfigurationFactory.createFileNameGenerator();
				}
				this.diskCache = DefaultConfigurationFactory.createDiskCache(this.context,
						this.fileNameGenerator, this.diskCacheTotalSize,
						this.diskCacheFileCount);
			}
			if (this.memoryCache == null) {
				this.memoryCache = DefaultConfigurationFactory.createMemoryCache(this.context,
						this.memoryCacheSize);
			}
			// Runs after the default memory cache is created, so the fuzzy-key wrapper covers both
			// supplied and default caches.
			if (this.wrapMemoryCache) {
				this.memoryCache = new FuzzyKeyMemoryCache(this.memoryCache,
						MemoryCacheUtils.createFuzzyKeyComparator());
			}
			if (this.downloader == null) {
				this.downloader = DefaultConfigurationFactory.createImageDownloader(this.context);
			}
			if (this.decoder == null) {
				// The decoder receives the same loggingEnabled flag that the constructor later
				// hands to L.writeLogs.
				this.decoder = DefaultConfigurationFactory.createImageDecoder(this.loggingEnabled);
			}
			if (this.defaultDisplayOptions == null)
				this.defaultDisplayOptions = DisplayImageOptions.createSimple();
		}

		/**
		 * Stores the size in every case. The message goes to L.w when an executor is already set,
		 * because the size only takes effect if applyDefaults creates the executors. Returns this
		 * for chaining.
		 */
		public Builder setThreadPoolSize(int threadPoolSize) {
			if ((this.taskExecutor != null)
					|| (this.taskExecutorForCachedImages != null)) {
				L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
			}
			this.threadPoolSize = threadPoolSize;
			return this;
		}
		
		public ImageLoaderConfiguration build() {
			// A second build() on the same builder finds the executors already set, so it reuses
			// them and marks them as custom. If wrapMemoryCache is set, it also wraps the memory
			// cache again.
			applyDefaults();
			return new ImageLoaderConfiguration(this);
		}
	}
}
