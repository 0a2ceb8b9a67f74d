/*
 * Plays one video into a TextureView that fills this frame, through a MediaPlayer drawing onto a
 * Surface made from the view's SurfaceTexture. Every play control does nothing until that texture
 * has first become available. mStatus records where playback stands: startPlayUrl and
 * startPlayAssets either resume current media or load a new source through startPlayInit and
 * prepare it asynchronously. onPrepared then starts playback. stopPlay releases the player, so the
 * next load creates a fresh one, and errors from loading or from the player reach the registered
 * IOnPreparedListener.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

/***************
 *轻量化视频播放页
 **************/
class SimpleVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defRes), TextureView.SurfaceTextureListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * Status codes for mStatus; they are only compared for equality, never ordered.
     */
    companion object {
        //准备完成
        const val STATUS_PREPARED = 3
        const val STATUS_PREPARING = 2

        //播放状态
        const val STATUS_IDLE = 1
        const val STATUS_STOP = 7

        //播放暂停
        const val STATUS_PAUSE = 4

        //播放
        const val STATUS_PLAYING: Int = 5

        //播放完成
        const val STATUS_COMPLETED = 6
    }

    private lateinit var mTextureView: TextureView
    /**
     * Replaced by a new instance in startPlayInit once stopPlay has released it.
     */
    private lateinit var mMediaPlayer: MediaPlayer
    /**
     * Holds the first texture the view reported; it is put back onto the view when the view
     * becomes available again.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Created once from mSurfaceTexture and reused for every later source.
     */
    private var mSurface: Surface? = null
    private var mStatus: Int = STATUS_IDLE
    /**
     * Set only when the first texture arrives; until then every play, pause or stop call is
     * dropped rather than queued.
     */
    private var mSurfaceTextureAvailable: Boolean = false
    private var mOnPreparedListener: IOnPreparedListener? = null

    init {
        initView(context, attrs)
    }

    fun getStatus() = mStatus
    /**
     * After stopPlay this returns the released player until a new source is loaded.
     */
    fun getMediaPlayer() = mMediaPlayer

    /**
     * Registers this view for all five player callbacks, which drive the mStatus changes.
     */
    private fun initMediaPlayer() {
        mMediaPlayer = MediaPlayer()
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer.setOnPreparedListener(this)
        mMediaPlayer.setOnVideoSizeChangedListener(this)
        mMediaPlayer.setOnCompletionListener(this)
        mMediaPlayer.setOnErrorListener(this)
        mMediaPlayer.setOnInfoListener(this)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // 播放器创建
        initMediaPlayer()
        // 播放视图初始化
        mTextureView = TextureView(context)
        mTextureView.setSurfaceTextureListener(this)
        val param = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        param.gravity = Gravity.CENTER
        mTextureView.layoutParams = param
        addView(mTextureView)
    }

    /**
     * Returns true when a new source must be loaded, that is for idle, preparing, stopped or any
     * other value. For paused, completed or prepared it resumes through startPlay, and for playing
     * it does nothing; in those cases the passed source is not used.
     */
    private fun checkStatusIsNeedInit(): Boolean {
        return when (mStatus) {
            STATUS_PAUSE -> {
                startPlay()
                false
            }

            STATUS_COMPLETED -> {
                startPlay()
                false
            }

            STATUS_PLAYING -> false
            STATUS_PREPARED -> {
                startPlay()
                false
            }

            else -> true
        }
    }

    fun startPlayUrl(url: String) {
        startPlayInit { mMediaPlayer.setDataSource(context, Uri.parse(url)) }
    }

    fun startPlayAssets(assetsName: String) {
        startPlayInit {
            // openFd gives the asset's offset and length inside the package file, so the player
            // reads just that range; a failure here is caught below.
            val fileDescriptor = resources.assets.openFd(assetsName)
            mMediaPlayer.setDataSource(
                fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length
            )
        }
    }

    // 播放初始化
    private fun startPlayInit(onSetDataSource: () -> Unit) {
        if (!mSurfaceTextureAvailable) {
            return
        }
        // 初始化播放
        if (!checkStatusIsNeedInit()) {
            return
        }
        //视频播放
        try {
            // A stopped player has been released, so a new one is needed before a source can be
            // set.
            if (mStatus == STATUS_STOP) {
                initMediaPlayer()
            }
            onSetDataSource()
            // Without a texture the source is set but nothing is prepared and the status is left
            // as it was.
            if (mSurfaceTexture != null) {
                if (mSurface == null) {
                    mSurface = Surface(mSurfaceTexture)
                }
                mMediaPlayer.setSurface(mSurface)
                // Returns at once; onPrepared later moves the status to prepared and starts
                // playback.
                mMediaPlayer.prepareAsync()
                mStatus = STATUS_PREPARING
            }
        } catch (e: Exception) {
            // Failures from setting the source or preparing leave mStatus unchanged and are
            // reported to the listener.
            e.printStackTrace()
            mOnPreparedListener?.onError(e)
        }
    }

    fun startPlay() {
        if (!mSurfaceTextureAvailable) {
            return
        }
        // Starts only from prepared, paused or completed.
        if (mStatus == STATUS_IDLE || mStatus == STATUS_PREPARING || mStatus == STATUS_STOP || mStatus == STATUS_PLAYING) {
            return
        }
        mMediaPlayer.start()
        mStatus = STATUS_PLAYING
    }

    fun pausePlay() {
        if (!mSurfaceTextureAvailable) {
            return
        }
        if (mStatus != STATUS_PLAYING) {
            return
        }
        mMediaPlayer.pause()
        mStatus = STATUS_PAUSE
    }

    fun stopPlay() {
        if (!mSurfaceTextureAvailable) {
            return
        }
        // Acts only from playing, paused or completed; after release, only startPlayUrl or
        // startPlayAssets can play again.
        if (mStatus == STATUS_IDLE || mStatus == STATUS_PREPARING || mStatus == STATUS_PREPARED || mStatus == STATUS_STOP) {
            return
        }
        mMediaPlayer.stop()
        mMediaPlayer.release()
        mStatus = STATUS_STOP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            mSurfaceTextureAvailable = true
        } else {
            // Restoring the kept texture keeps the Surface held by the player valid after the view
            // is reattached.
            mTextureView.setSurfaceTexture(mSurfaceTexture!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning false keeps the texture, so it can be put back onto the view when it is reattached.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mStatus = STATUS_PREPARED
        // The listener is notified before playback starts; startPlay then passes its check because
        // the status is prepared.
        mOnPreparedListener?.onPrepared()
        startPlay()
    }

    override fun onVideoSizeChanged(mediaPlayer: MediaPlayer, width: Int, height: Int) {

    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // Completed lets startPlay or a new startPlayUrl or startPlayAssets call replay the same
        // media from the start.
        mStatus = STATUS_COMPLETED
    }

    /**
     * Returning true marks the error as handled, so the completion callback is not invoked for it.
     * The player is reset to idle and the listener is told about the error.
     */
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        mediaPlayer.reset()
        // Idle makes checkStatusIsNeedInit return true, so the next load sets a source on the
        // reset player.
        mStatus = STATUS_IDLE
        mOnPreparedListener?.onError(Exception("MediaPlayer error: what=$what, extra=$extra"))
        return true
    }

    override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        // Info events are all accepted and ignored.
        return true
    }

    // 设置播放器准备完成监听器
    fun setOnPreparedListener(listener: IOnPreparedListener) {
        mOnPreparedListener = listener
    }

    /**
     * onError receives both exceptions from startPlayInit and errors reported by the player.
     */
    interface IOnPreparedListener {
        fun onPrepared()
        fun onError(e: Exception)
    }

}
