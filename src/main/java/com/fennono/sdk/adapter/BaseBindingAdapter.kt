/*
 * Base RecyclerView adapter for rows backed by a ViewBinding. Subclasses supply BindingHolder
 * instances and fill each row in bindItem. This class counts rows from data and wires optional
 * click and long-click listeners onto each item view.
 */
package com.fennono.sdk.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T, B : ViewBinding>(var data: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return onItemLongClickListener
    }

    /**
     * Handlers read this field when a click happens, so a new listener takes effect on rows that
     * are already bound, without rebinding.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun updateOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun updateOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder created for this adapter to be a BindingHolder; any other
        // type throws ClassCastException.
        bindViewHolder(holder as BindingHolder<B>, position)
    }

    open fun bindViewHolder(holder: BindingHolder<B>, position: Int) {
        // The item is looked up by the holder's adapterPosition, while bindItem also receives the
        // position that RecyclerView passed in.
        bindItem(holder, data[holder.adapterPosition], position)
        // Nothing is attached when no listener is set, so a recycled holder keeps whatever handler
        // an earlier bind gave it.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                onItemClickListener!!.onItemClick(
                    holder.itemView,
                    holder.layoutPosition
                )
            }
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                onItemLongClickListener!!.onItemLongClick(
                    holder.itemView,
                    holder.layoutPosition
                )
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }
    }

    abstract fun bindItem(holder: BindingHolder<B>, item: T, position: Int)

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View?, position: Int)
    }

    /**
     * The binding must be non-null when constructed, because its root becomes the item view.
     */
    class BindingHolder<B : ViewBinding>(var binding: B?) :
        RecyclerView.ViewHolder(binding!!.root)

}
