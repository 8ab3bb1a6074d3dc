package com.b.a.b;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {
	final int threadPoolSize;
	final int threadPriority;
	final com.b.a.b.a.b queueProcessingType;

	final Executor taskExecutor;
	final Executor taskExecutorForCachedImages;
	final boolean customExecutor;
	final boolean customExecutorForCachedImages;

	final com.b.a.a.a.a_2 diskCache;
	final com.b.a.a.b.a_2 memoryCache;
	final com.b.a.b.d.b imageDecoder;
	final b_2 defaultDisplayOptions;
	final com.b.a.b.b.b logger;

	final Resources resources;
	final int maxWidthForMemoryCache;
	final int maxHeightForMemoryCache;
	final int maxWidthForDiskCache;
	final int maxHeightForDiskCache;
	final com.b.a.b.f.a imageProcessor;

	final com.b.a.b.d.b loggingDecoder;
	final com.b.a.b.d.b cachingDecoder;

	private ImageLoaderConfiguration(Builder paramBuilder) {
		this.resources = paramBuilder.context.getResources();
		this.maxWidthForMemoryCache = paramBuilder.maxWidthForMemoryCache;
		this.maxHeightForMemoryCache = paramBuilder.maxHeightForMemoryCache;
		this.maxWidthForDiskCache = paramBuilder.maxWidthForDiskCache;
		this.maxHeightForDiskCache = paramBuilder.maxHeightForDiskCache;
		this.imageProcessor = paramBuilder.imageProcessor;

		this.taskExecutor = paramBuilder.taskExecutor;
		this.taskExecutorForCachedImages = paramBuilder.taskExecutorForCachedImages;
		this.threadPoolSize = paramBuilder.threadPoolSize;
		this.threadPriority = paramBuilder.threadPriority;
		this.queueProcessingType = paramBuilder.queueProcessingType;

		this.diskCache = paramBuilder.diskCache;
		this.memoryCache = paramBuilder.memoryCache;
		this.defaultDisplayOptions = paramBuilder.defaultDisplayOptions;
		this.imageDecoder = paramBuilder.imageDecoder;
		this.logger = paramBuilder.logger;

		this.customExecutor = paramBuilder.customExecutor;
		this.customExecutorForCachedImages = paramBuilder.customExecutorForCachedImages;

		this.loggingDecoder = new LoggingDecoderWrapper(this.imageDecoder);
		this.cachingDecoder = new CachingDecoderWrapper(this.imageDecoder);

		com.b.a.c.a.a(paramBuilder.loggingEnabled);
	}

	private static class CachingDecoderWrapper implements com.b.a.b.d.b {
		private final com.b.a.b.d.b decoder;

		public CachingDecoderWrapper(com.b.a.b.d.b paramImageDecoder) {
			this.decoder = paramImageDecoder;
		}
	}

	private static class LoggingDecoderWrapper implements com.b.a.b.d.b {
		private final com.b.a.b.d.b decoder;

		public LoggingDecoderWrapper(com.b.a.b.d.b paramImageDecoder) {
			this.decoder = paramImageDecoder;
		}
	}

	public static class Builder {
		public static final com.b.a.b.a.b DEFAULT_QUEUE_PROCESSING_TYPE = com.b.a.b.a.b.FIFO;
		private Context context;
		private int maxWidthForMemoryCache = 0;
		private int maxHeightForMemoryCache = 0;
		private int maxWidthForDiskCache = 0;
		private int maxHeightForDiskCache = 0;
		private com.b.a.b.f.a imageProcessor = null;
		private Executor taskExecutor = null;
		private Executor taskExecutorForCachedImages = null;
		private boolean customExecutor = false;
		private boolean customExecutorForCachedImages = false;
		private int threadPoolSize = 3;
		private int threadPriority = 3;
		private boolean wrapMemoryCache = false;
		private com.b.a.b.a.b queueProcessingType = DEFAULT_QUEUE_PROCESSING_TYPE;
		private int memoryCacheSize = 0;
		private long diskCacheTotalSize = 0L;
		private int diskCacheFileCount = 0;
		private com.b.a.a.b.a_2 memoryCache = null;
		private com.b.a.a.a.a_2 diskCache = null;
		private com.b.a.a.a.b.a fileNameGenerator = null;
		private com.b.a.b.d.b imageDecoder = null;
		private b_2 defaultDisplayOptions = null;
		private com.b.a.b.b.b logger;
		private boolean loggingEnabled = false;

		public Builder(Context paramContext) {
			this.context = paramContext.getApplicationContext();
		}

		private void applyDefaults() {
			if (this.taskExecutor == null)
				this.taskExecutor = a_2.a(
						this.threadPoolSize, this.threadPriority,
						this.queueProcessingType);
			else
				this.customExecutor = true;
			if (this.taskExecutorForCachedImages == null)
				this.taskExecutorForCachedImages = a_2.a(
						this.threadPoolSize, this.threadPriority,
						this.queueProcessingType);
			else {
				this.customExecutorForCachedImages = true;
			}
			if (this.diskCache == null) {
				if (this.fileNameGenerator == null) {
					this.fileNameGenerator = a_2.b();
				}
				this.diskCache = a_2.a(this.context,
						this.fileNameGenerator, this.diskCacheTotalSize,
						this.diskCacheFileCount);
			}
			if (this.memoryCache == null) {
				this.memoryCache = a_2.a(this.context,
						this.memoryCacheSize);
			}
			if (this.wrapMemoryCache) {
				this.memoryCache = new com.b.a.a.b.a.a(this.memoryCache,
						com.b.a.c.b.a());
			}
			if (this.imageDecoder == null) {
				this.imageDecoder = a_2.a(this.context);
			}
			if (this.logger == null) {
				this.logger = a_2.a(this.loggingEnabled);
			}
			if (this.defaultDisplayOptions == null)
				this.defaultDisplayOptions = b_2.a();
		}

		public Builder setThreadPoolSize(int paramInt) {
			if ((this.taskExecutor != null)
					|| (this.taskExecutorForCachedImages != null)) {
				com.b.a.c.a
						.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
			}
			this.threadPoolSize = paramInt;
			return this;
		}
		
		public ImageLoaderConfiguration build() {
			applyDefaults();
			return new ImageLoaderConfiguration(this);
		}
	}
}
