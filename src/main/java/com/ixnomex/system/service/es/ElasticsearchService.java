/*
 * Runs paged Elasticsearch searches through an injected RestHighLevelClient and turns each
 * response into the project's TableDataInfo page shape. The single method changes the caller's
 * SearchSourceBuilder to ask for an exact hit count, then sends the request. It converts each
 * hit's JSON source into the requested type and fills in rows, total, a success code and a
 * message.
 */
package com.ixnomex.system.service.es;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.page.TableDataInfo;
import com.ixnomex.common.exception.base.BaseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Elasticsearch 查询服务，over the RestHighLevelClient that Spring Boot builds from
 * spring.elasticsearch.uris.
 */
@Service
public class ElasticsearchService {

    private static final Logger log = LoggerFactory.getLogger(ElasticsearchService.class);

    @Autowired
    private RestHighLevelClient restHighLevelClient;

    /**
     * 分页检索：runs the builder (query, from, size, sort) against the index. Each hit's _source is
     * bound to type with fastjson2, so snake_case index fields reach the fields that carry a
     * matching @JSONField name. total is the number of all matching documents, counted exactly
     * rather than capped at 10000.
     *
     * @param index   索引名
     * @param builder 查询条件
     * @param type    行类型
     * @return rows 为当前页数据，total 为命中总数
     */
    public <T> TableDataInfo<T> pageSearch(String index, SearchSourceBuilder builder, Class<T> type) {
        // Changes the caller's builder in place. Without exact tracking, Elasticsearch reports
        // only a lower bound once the hits pass its default threshold, which would make total
        // wrong for deep pages.
        builder.trackTotalHits(true);
        SearchRequest searchRequest = new SearchRequest(index).source(builder);
        SearchResponse searchResponse;
        try {
            // An I/O failure is logged with its stack trace and rethrown as a BaseException that
            // names the index. Elasticsearch's own runtime exceptions are not caught here and
            // reach the caller unchanged.
            searchResponse = restHighLevelClient.search(searchRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            log.error("ES查询失败，索引：{}", index, e);
            throw new BaseException("ES查询失败，索引：" + index + "，" + e.getMessage());
        }
        SearchHits hits = searchResponse.getHits();
        List<T> rows = new ArrayList<>();
        for (SearchHit hit : hits.getHits()) {
            rows.add(JSON.parseObject(hit.getSourceAsString(), type));
        }
        TableDataInfo<T> tableDataInfo = new TableDataInfo<>();
        tableDataInfo.setRows(rows);
        // Falls back to the size of the current page when the response holds no total; for
        // example, 3 hits with no total gives 3.
        tableDataInfo.setTotal(hits.getTotalHits() == null ? rows.size() : hits.getTotalHits().value);
        tableDataInfo.setCode(R.SUCCESS);
        tableDataInfo.setMsg("查询成功");
        return tableDataInfo;
    }
}
