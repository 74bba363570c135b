package com.quavizo.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.VHolder;
import com.quavizo.app.base.viewtype.ViewTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter over a list of items of several classes: each item's class picks, through ViewTypes,
 * the VHolder bound to it in the Builder. Tags set with setTag reach every holder's views.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    private final ViewTypes viewTypes;
    private final List<T> datas = new ArrayList<>();
    private final HashMap<Integer, Object> tags = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    private BaseRecyclerAdapter(ViewTypes viewTypes) {
        this.viewTypes = viewTypes;
    }

    public static class Builder<T> {
        private final ViewTypes viewTypes = new ViewTypes();

        public <E> Builder<T> bind(Class<? extends E> clazz, VHolder<E, ?> holder) {
            viewTypes.register(clazz, holder);
            return this;
        }

        public BaseRecyclerAdapter<T> build() {
            return new BaseRecyclerAdapter<>(viewTypes);
        }
    }

    public BaseRecyclerAdapter<T> setTag(int key, Object tag) {
        tags.put(key, tag);
        for (int i = 0; i < viewTypes.size(); i++) {
            viewTypes.getHolder(i).setTags(tags);
        }
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(Collection<? extends T> data) {
        List<T> copy = new ArrayList<>(data);
        datas.clear();
        datas.addAll(copy);
    }

    public void add(int position, T item) {
        datas.add(position, item);
    }

    public void addData(T item) {
        datas.add(item);
    }

    public void addAllData(Collection<? extends T> data) {
        datas.addAll(data);
    }

    public void removeItem(int position) {
        datas.remove(position);
    }

    /** Removes {@code item} (the same object) from the list. */
    public void removeItem(Object item) {
        datas.remove(item);
    }

    public void clear() {
        datas.clear();
    }

    public List<T> getData() {
        return datas;
    }

    public void refreshAndNotifyDataChanged(Collection<? extends T> data) {
        setDatas(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.indexOfType(datas.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VHolder<?, ?> holder = viewTypes.getHolder(viewType);
        holder.setViewType(viewType);
        return holder.onCreateViewHolder2(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        T item = datas.get(position);
        VHolder<Object, RecyclerView.ViewHolder> vHolder = (VHolder<Object, RecyclerView.ViewHolder>) viewTypes.getHolder(holder.getItemViewType());
        vHolder.position = position;
        vHolder.itemCount = getItemCount();
        vHolder.onBindViewHolder2(holder, item, payloads);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition(), item));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        viewHolder(holder).onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        viewHolder(holder).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        viewHolder(holder).onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("unchecked")
    private VHolder<Object, RecyclerView.ViewHolder> viewHolder(RecyclerView.ViewHolder holder) {
        return (VHolder<Object, RecyclerView.ViewHolder>) viewTypes.getHolder(holder.getItemViewType());
    }
}
