/*
 * Drives a full-screen, one-item-per-page video feed of ShowBean items and reports which page is
 * current. Each bind stores its BaseViewHolder in mMap under its position. The scroll listener
 * installed in onAttachedToRecyclerView reads the first fully visible position and looks it up
 * there to call onPageSelected. Each holder shows a cover image, which onFirstFrame hides and
 * which attach and detach put back. Taps on the item's buttons go to ClickActionListener. A rebind
 * carrying PAYLOAD refreshes only the counters and the praise and follow state.
 */
package com.jalvafen.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.util.VideoActionListener
import com.jalvafen.widgets.CircleImageView

/**
 * The list passed in is stored as is, not copied, so insertList also appends to the caller's list.
 */
class VideoAdapter(context: Context, data: MutableList<ShowBean>, curPosition: Int, actionListener: VideoActionListener?, clickListener: ClickActionListener?) : RecyclerView.Adapter<VideoAdapter.BaseViewHolder>() {

    private lateinit var mContext: Context
    private lateinit var mData: MutableList<ShowBean>

    private lateinit var mMap: SparseArray<BaseViewHolder> // 存储当前所有的ViewHolder
    private var mFirstLoad = true // 整个列表第一次加载 所有item绑定完成之后 直接播放出现在屏幕centre的视频


    /**
     * onDataChanged passes this value to notifyItemChanged. When setData gets a non-null payload
     * it skips the name, title, location, share and cover fields.
     */
    val PAYLOAD = "payload"
    private var mLayoutManager: LinearLayoutManager? = null
    private var mActionListener: VideoActionListener? = null
    var mClickListener: ClickActionListener? = null
    /**
     * Holds the requested start position until onAttachedToRecyclerView scrolls there. After that
     * it holds the last position that findCurVideo reported.
     */
    private var mCurPosition: Int = 0
    /**
     * Screen height over width, for example 1920/1080 ≈ 1.78. setCoverImage compares it with each
     * cover's ratio.
     */
    var screenRatio: Float = 0.0f

    /**
     * Each method is called by exactly one tappable view set up in BaseViewHolder's init. No
     * position or bean is passed along.
     */
    interface ClickActionListener {
        fun onHeadClickAction()
        fun onCommentAction()
        fun onGuanzhuAction()
        fun onDianzanAction()
        fun onShareAction()
        fun onScoreClickAction()
    }

    init {
        mContext = context
        mData = data
        mMap = SparseArray<BaseViewHolder>()
        mFirstLoad = true
        mCurPosition = curPosition
        mActionListener = actionListener
        mClickListener = clickListener
        // Computed once here from the display metrics at construction time.
        screenRatio = context!!.getResources().getDisplayMetrics().heightPixels.toFloat() / context.getResources().getDisplayMetrics().widthPixels.toFloat()
    }

    /**
     * viewType is ignored, so every item uses the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoAdapter.BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layour_show_item, parent, false)
        return BaseViewHolder(view, parent)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setCurPosition(curPosition: Int) {
        this.mCurPosition = curPosition
    }

    /**
     * All binding happens in the payload overload below. Its super call reaches this empty method.
     */
    override fun onBindViewHolder(holder: VideoAdapter.BaseViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: VideoAdapter.BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is used. A plain full bind delivers an empty list, which gives
        // null and a full refresh.
        val payload = if (payloads.size > 0) payloads[0] else null
        holder.setData(mData!!.get(position), position, payload)
        // On the first bind after construction or resetLoadFlag, the holder at mCurPosition is
        // selected, but only if it is already in mMap. The flag clears either way. With
        // mCurPosition 0 and position 0 bound first, setData has just stored that holder, so it is
        // selected at once.
        if (mFirstLoad) {
            mFirstLoad = false
            val curViewHolder = mMap!![mCurPosition]
            if (curViewHolder != null && mActionListener != null) {
                mActionListener!!.onPageSelected(curViewHolder)
            }
        }
    }

    /**
     * The holder shows its cover again, then the listener gets the same holder.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onPageOutWindow()
        if (mActionListener != null) {
            mActionListener!!.onPageOutWindow(holder)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Shows the cover and reloads it for the bean this holder currently has.
        holder.onPageInWindow()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The nullable cast gives null when no layout manager is set. A layout manager of any
        // other class throws ClassCastException.
        mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

        if (mLayoutManager != null) {
            mLayoutManager!!.setInitialPrefetchItemCount(4) // 从字面上的意思来看，是要预加载4个列表
        }

        // Resetting to 0 makes findCurVideo see a change after the jump. Example: with a start of
        // 5, the first fully visible position 5 differs from 0, so the holder at 5 is reported.
        if (mCurPosition > 0) {
            recyclerView.scrollToPosition(mCurPosition)
            mCurPosition = 0
        }
        // 按页吸附，每次停在一个视频上
        val pagerSnapHelper = PagerSnapHelper()
        // Every fling settles on one item, so at rest one page fills the view.
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        // setOnScrollListener replaces any listener set earlier this way instead of adding
        // another.
        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //如果滚动了 从上一个视频到下一个视频，需要知道当前停止滚动的位置是哪个item
                findCurVideo()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })
    }


    private fun findCurVideo() {
        // This returns -1 while no item is fully visible, for example halfway between two
        // full-screen pages. The check below ignores that case.
        val curPosition = this!!.mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
        // The listener fires once per newly reached page. mCurPosition advances even when no
        // holder is stored for it, so that page is not reported later.
        if (curPosition >= 0 && mCurPosition != curPosition) {
            val curViewHolder = mMap.get(curPosition)
            if (curViewHolder != null && (mActionListener != null)) {
                mActionListener!!.onPageSelected(curViewHolder)
            }
            mCurPosition = curPosition
        }
    }

    /**
     * Finds the first item with a matching id, in list order, and requests a payload rebind of it.
     * A null argument or no match does nothing.
     */
    fun onDataChanged(modelData: ShowBean?) {
        if (modelData != null) {
            val size = mData.size
            for (i in 0..size - 1) {
                val model = mData?.get(i)
                if (model != null) {
                    if (modelData?.id == model.id) {
                        notifyItemChanged(i, PAYLOAD)
                        break
                    }
                }

            }
        }
    }

    /**
     * Appends to the end and announces the new range from the old size. For example, 10 items plus
     * 5 new ones insert positions 10 to 14. A null or empty list is ignored.
     */
    fun insertList(list: MutableList<ShowBean>?) {
        if (list != null && list.size > 0) {
            val size = mData!!.size
            mData.addAll(list)
            notifyItemRangeInserted(size, list!!.size)
        }
    }

    /**
     * The next bind will again select the holder at mCurPosition, as on the first load.
     */
    fun resetLoadFlag() {
        mFirstLoad = true
    }

    /**
     * Declared inner so it can reach mMap, mClickListener, mContext and screenRatio of the
     * adapter.
     */
    inner class BaseViewHolder(itemView: View, parent: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        var videoBean: ShowBean? = null
        protected var mParentView: ViewGroup? = null//父布局
        protected var mContentView: View? = null
        protected var mVideoContainer: ViewGroup? = null//单个视频播放的容器
        lateinit var mIvUserAvatar: CircleImageView
        lateinit var mTvShare: TextView
        lateinit var mTvUserName: TextView
        lateinit var mTvToadyRank: TextView
        lateinit var mTvShowLoc: TextView
        lateinit var mTvPraise: TextView
        lateinit var mTvComment: TextView
        lateinit var mTvShowTitle: TextView
        lateinit var mIvShare: ImageView
        lateinit var mIvPraise: ImageView
        lateinit var IvGuanzhu: ImageView
        lateinit var mIvComment: ImageView
        lateinit var mLytRank: LinearLayout
        lateinit var mCover: ImageView
        /**
         * Keeps the share label from the layout, read before any bind, so a recycled holder can
         * restore it after showing "更多".
         */
        private var mShareText: CharSequence? = null

        init {
            mParentView = parent
            mContentView = itemView

            // Each cast throws if the layout lacks that id or it has another view type.
            mVideoContainer = itemView.findViewById(R.id.video_container) as ViewGroup

            mTvShare = itemView.findViewById(R.id.mTvShare) as TextView
            mShareText = mTvShare.text
            mTvUserName = itemView.findViewById(R.id.mTvUserName) as TextView
            mTvToadyRank = itemView.findViewById(R.id.mTvToadyRank) as TextView
            mTvShowLoc = itemView.findViewById(R.id.mTvShowLoc) as TextView
            mTvPraise = itemView.findViewById(R.id.mTvPraise) as TextView
            mTvComment = itemView.findViewById(R.id.mTvComment) as TextView
            mTvShowTitle = itemView.findViewById(R.id.mTvShowTitle) as TextView
            mIvShare = itemView.findViewById(R.id.mIvShare) as ImageView
            mIvPraise = itemView.findViewById(R.id.mIvPraise) as ImageView
            IvGuanzhu = itemView.findViewById(R.id.IvGuanzhu) as ImageView
            mIvComment = itemView.findViewById(R.id.mIvComment) as ImageView
            mLytRank = itemView.findViewById(R.id.mLytRank) as LinearLayout
            mCover = itemView.findViewById(R.id.mIvCover) as ImageView
            mIvUserAvatar = itemView.findViewById(R.id.mIvUserAvatar) as CircleImageView

            // mClickListener is read at tap time, so replacing it on the adapter affects holders
            // that already exist.
            mIvUserAvatar.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onHeadClickAction()
                }

            })

            mIvComment.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onCommentAction()
                }
            })

            IvGuanzhu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onGuanzhuAction()
                }

            })

            mIvPraise.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onDianzanAction()
                }
            })
            mIvShare.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onShareAction()
                }
            })

            mIvUserAvatar.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onHeadClickAction()
                }
            })
            mLytRank.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mClickListener?.onScoreClickAction()
                }
            })
        }

        /**
         * Registers this holder in mMap under the position, overwriting any earlier holder there.
         * The praise, follow and count fields refresh on every bind, the rest only on a full bind.
         */
        fun setData(item: ShowBean, position: Int, payload: Any?) {
            videoBean = item
            mMap.put(position, this)
            var is_zan = item.is_zan
            // A value of 1 means the viewer has praised this item and selects the highlighted
            // icon. Any other value gives the plain one.
            if (is_zan == 1) {
                mIvPraise!!.setImageResource(R.mipmap.icon_blo_praise_sel)
            } else {
                mIvPraise!!.setImageResource(R.mipmap.icon_blo_praise)
            }

            // The follow button is shown only when is_fan is not 1 and the post isn't the
            // logged-in user's own. With no login info it is shown.
            if (item.is_fan != 1) {
                var base_info = GlobalBaseInfo.getBaseInfo()
                if (base_info != null) {
                    if (base_info.user_id.toInt() == item.user_id) {
                        IvGuanzhu.visibility = View.GONE
                    } else {
                        IvGuanzhu.visibility = View.VISIBLE
                    }
                } else {
                    IvGuanzhu.visibility = View.VISIBLE
                }
            } else {
                IvGuanzhu.visibility = View.GONE
            }

            mTvPraise!!.text = item.zan.toString()
            mTvComment!!.text = item.comments.toString()

            // A null payload means a full bind, so the identity, text and cover fields are set
            // too.
            if (payload == null) {

                val loginInfo = GlobalBaseInfo.getBaseInfo()
                if (loginInfo != null && item.user_id == loginInfo.user_id.toInt()) {
                    // For the viewer's own post, the share label becomes "更多". Otherwise the
                    // label goes back to the text the layout gave it.
                    mTvShare!!.text = "更多"
                    mIvShare!!.setImageResource(R.mipmap.icon_show_share_more)
                } else {
                    mTvShare!!.text = mShareText
                    mIvShare!!.setImageResource(R.mipmap.icon_blo_share)
                }

                // A null or blank head_pic leaves the avatar view showing whatever it already had.
                if (!item.head_pic.isNullOrBlank()) {
                    mIvUserAvatar.loadImage(item.head_pic)
                }

                mTvUserName!!.text = item.nickname
                mTvToadyRank!!.text = item.today_rank.toString()
                var loc = item.location
                // A null or blank location hides the field so it takes no space.
                if (loc.isNullOrBlank()) {
                    mTvShowLoc!!.visibility = View.GONE
                } else {
                    mTvShowLoc!!.visibility = View.VISIBLE
                    mTvShowLoc!!.text = item.location
                }


                mTvShowTitle!!.text = item.title

                if (mCover != null) {
                    setCoverImage()
                }
            }

        }

        /**
         * 添加视频view
         */
        fun addVideoView(view: View?) {
            // A View can have only one parent, so a player view held by another container is
            // removed from it before being added here. If it is already in this container, nothing
            // changes.
            if (mVideoContainer != null && view != null) {
                val parent = view.parent
                if (parent != null) {
                    val container: ViewGroup = parent as ViewGroup
                    if (container !== mVideoContainer) {
                        container.removeView(view)
                        mVideoContainer!!.addView(view)
                    }
                } else {
                    mVideoContainer!!.addView(view)
                }
            }
        }

        /**
         * 首帧渲染以后设置封面隐藏
         */
        fun onFirstFrame() {
            // INVISIBLE hides the cover but keeps its space in the layout.
            if (mCover != null && mCover.visibility == View.VISIBLE) {
                mCover.visibility = View.INVISIBLE
            }
        }

        /**
         * Puts the cover back so it shows until onFirstFrame hides it again.
         */
        fun onPageOutWindow() {
            if (mCover != null && mCover.visibility != View.VISIBLE) {
                mCover.visibility = View.VISIBLE
            }
        }

        /**
         * The old drawable is cleared first, so the stale cover is not shown while the new one
         * loads.
         */
        fun onPageInWindow() {
            if (mCover != null) {
                if (mCover.visibility != View.VISIBLE) {
                    mCover.visibility = View.VISIBLE
                }
                mCover.setImageDrawable(null)
                setCoverImage()
            }
        }

        private fun setCoverImage() {
            // The image is loaded asynchronously. If the holder is rebound before the load
            // finishes, the drawable is dropped.
            val bean = videoBean
            // The !! requires that setData has already run on this holder.
            Glide.with(mContext!!).asDrawable()!!.load(videoBean!!.cover_src)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if (mCover != null && videoBean === bean) {
                                // Converting the width to float avoids integer division. A
                                // 1080x1920 cover gives 1920/1080 ≈ 1.78.
                                var coverRatio: Float = resource!!.intrinsicHeight / resource!!.intrinsicWidth.toFloat()


                                // 封面高宽比与屏幕接近时裁剪铺满，否则完整显示
                                if ((screenRatio - coverRatio) < 0.5) {
                                    // The difference is signed, so any cover taller than the
                                    // screen is cropped. A landscape cover of ratio 0.5625 on a
                                    // 1.78 screen gives about 1.22, which selects FIT_CENTER
                                    // below.
                                    mCover.scaleType = ImageView.ScaleType.CENTER_CROP
                                } else {
                                    mCover.scaleType = ImageView.ScaleType.FIT_CENTER
                                }
                                mCover.setImageDrawable(resource)
                            }
                        }
                    })
        }
    }

}
