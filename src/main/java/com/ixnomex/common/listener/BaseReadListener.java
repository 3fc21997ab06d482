/*
 * EasyExcel calls invoke once per row and doAfterAllAnalysed once at the end; both hand rows over
 * through flush, which passes the buffered list itself and starts a new one.
 */
package com.ixnomex.common.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * EasyExcel 分批读取监听器：按行收集解析出的数据，每满 {@link #BATCH_COUNT} 行交给 consumer 处理一次，
 * 读完后再把剩余不足一批的行交给它。consumer 可能被调用多次，每次拿到的是一个新的列表；没有数据时不调用。
 *
 * @param <T> 行数据类型
 */
public class BaseReadListener<T> implements ReadListener<T> {

    /** 每批行数 */
    public static final int BATCH_COUNT = 100;

    private final Consumer<List<T>> consumer;

    private List<T> cachedDataList = new ArrayList<>(BATCH_COUNT);

    public BaseReadListener(Consumer<List<T>> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void invoke(T data, AnalysisContext context) {
        cachedDataList.add(data);
        // With 250 rows, the consumer gets 100 and 100 here, then the last 50 from
        // doAfterAllAnalysed.
        if (cachedDataList.size() >= BATCH_COUNT) {
            flush();
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        if (!cachedDataList.isEmpty()) {
            flush();
        }
    }

    private void flush() {
        // A fresh list is swapped in before the consumer runs, so the consumer may keep or modify
        // its batch and it is never cleared or reused; if the consumer throws, those rows are
        // already detached from the buffer.
        List<T> batch = cachedDataList;
        cachedDataList = new ArrayList<>(BATCH_COUNT);
        consumer.accept(batch);
    }
}
