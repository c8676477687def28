/*
 * Fills a RecyclerView grid of item_brief cells with theme, wallpaper or game briefs. BriefAdapter
 * owns the item list, the inflation, the click wiring and the binding, while each subclass only
 * says which image and name an item shows. Screens fill it through load, which toggles the loading
 * and empty views around a suspending fetch, and they hear taps through onItemClickListener.
 */
package adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief

/** Grid of briefs: an image per item, and its name where it has one. */
abstract class BriefAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int)
    }

    /**
     * Every assignment redraws all rows, since no diff of the old and new lists is made.
     */
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: OnItemClickListener? = null

    abstract fun image(item: Any): String?

    open fun name(item: Any): String? = null

    /** Shows loading while the list loads, then the list, or the empty view when it has no items. */
    suspend fun load(loading: View, empty: View, list: suspend () -> List<Any>) {
        loading.visibility = View.VISIBLE
        empty.visibility = View.GONE
        // The fetch is the suspend point; if it throws, the exception leaves load with the old
        // items kept and the loading view still showing.
        items = list()
        loading.visibility = View.GONE
        empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brief, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        // The position is read when the click happens, not when the holder is made, so a recycled
        // or moved holder reports where it is now.
        view.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView).load(image(item)).centerCrop().into(holder.itemView.findViewById<ImageView>(R.id.iv_image))
        val name = name(item)
        val nameView = holder.itemView.findViewById<TextView>(R.id.tv_name)
        nameView.text = name
        // Only GameAdapter gives names, so theme and wallpaper cells hide the label.
        nameView.visibility = if (name == null) View.GONE else View.VISIBLE
    }
}

class ThemeAdapter : BriefAdapter() {
    /**
     * Any item that is not a ThemeBrief is cast to WallpaperBrief, so this adapter can show either
     * kind and throws on anything else.
     */
    override fun image(item: Any) = if (item is ThemeBrief) item.imgPreview else (item as WallpaperBrief).img
}

class GameAdapter : BriefAdapter() {
    override fun image(item: Any) = (item as GameBrief).img

    override fun name(item: Any) = (item as GameBrief).name
}

/**
 * Gives each cell half of each gap on every side: with horizontal 16, neighbours sit 8 + 8 = 16 px
 * apart and the outer cells keep 8 px; an odd 15 gives 7 + 7.
 */
class GridSpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}
