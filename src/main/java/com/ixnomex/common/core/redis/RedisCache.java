/*
 * Wraps one RedisTemplate with value, key-search, expiry and list helpers. The two list families
 * store elements differently, and one key should not mix them. getOpsForListValue copes with both:
 * it parses strings as JSON and converts other objects by re-serializing them. Every append resets
 * the expiry, so a list lives for timeout counted from its last write.
 */
package com.ixnomex.common.core.redis;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 缓存工具，基于 {@code RedisConfig} 定义的 redisTemplate。
 * <p>
 * 两类列表用法：
 * <ul>
 *     <li>{@link #rightPushToList} / {@link #getCacheList} / {@link #setCacheList}：元素按对象存储（JSON 带类型信息），
 *     读回时还原成写入时的类型。</li>
 *     <li>{@link #setOpsForListValue} / {@link #setOpsForListValues} / {@link #getOpsForListValue}：元素存为
 *     JSON 字符串，读取时按调用方给的类按同名字段解析，因此写入类与读取类可以不同。</li>
 * </ul>
 * 带 timeout 的 Long 参数和 {@link #expire} 的时长单位都是秒。
 */
@Component
public class RedisCache {

    /**
     * Every method goes through this single template, so its serializers decide how non-string
     * values are stored.
     */
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    /**
     * 缓存对象并设置有效时间。
     *
     * @param key      缓存的键
     * @param value    缓存的值
     * @param timeout  有效时间
     * @param timeUnit 时间单位
     */
    public <T> void setCacheObject(final String key, final T value, final long timeout, final TimeUnit timeUnit) {
        redisTemplate.opsForValue().set(key, value, timeout, timeUnit);
    }

    /**
     * 获得缓存的对象，键不存在时返回 null。
     *
     * @param key 缓存的键
     * @return 缓存的值
     */
    @SuppressWarnings("unchecked")
    public <T> T getCacheObject(final String key) {
        // The cast is unchecked: a wrong T fails only where the caller uses the result, with
        // ClassCastException.
        return (T) redisTemplate.opsForValue().get(key);
    }

    /**
     * 设置有效时间（秒）。时长为 0 或负数时键立即删除。
     *
     * @param key     缓存的键
     * @param timeout 有效时间（秒）
     * @return 键存在并设置成功时为 true
     */
    public boolean expire(final String key, final long timeout) {
        // Boolean.TRUE.equals turns a null reply into false instead of an unboxing
        // NullPointerException.
        return Boolean.TRUE.equals(redisTemplate.expire(key, timeout, TimeUnit.SECONDS));
    }

    /**
     * 按模式查找键，如 "prefix:*"。
     *
     * @param pattern 键的模式
     * @return 匹配的键
     */
    public Collection<String> keys(final String pattern) {
        // KEYS walks the whole keyspace in one blocking command, so broad patterns are costly on
        // large databases.
        Set<Object> keys = redisTemplate.keys(pattern);
        if (keys == null) {
            return Collections.emptyList();
        }
        return keys.stream().map(String::valueOf).collect(Collectors.toList());
    }

    /**
     * 把一批数据依次追加到列表末尾，并把整个列表的有效时间重设为 timeout。列表为空或 null 时不做任何事。
     *
     * @param key      缓存的键
     * @param dataList 待追加的数据
     * @param timeout  有效时间
     * @param timeUnit 时间单位
     */
    public <T> void rightPushToList(final String key, final List<T> dataList, final long timeout, final TimeUnit timeUnit) {
        // The early return leaves any existing key and its TTL untouched.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        redisTemplate.opsForList().rightPushAll(key, new ArrayList<Object>(dataList));
        // The TTL is set after the push because EXPIRE on a missing key has no effect, so a
        // brand-new list would otherwise never expire.
        redisTemplate.expire(key, timeout, timeUnit);
    }

    /**
     * 获得缓存的整个列表，元素为写入时的类型。键不存在时返回空列表。
     *
     * @param key 缓存的键
     * @return 列表
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getCacheList(final String key) {
        List<Object> values = redisTemplate.opsForList().range(key, 0, -1);
        if (values == null) {
            return new ArrayList<>();
        }
        // Elements come back as the serializer produced them, so a list written by the JSON
        // helpers reads back here as strings.
        return (List<T>) values;
    }

    /**
     * 用 dataList 替换整个列表的内容：原列表删除后按顺序写入新数据，原有的有效时间保留。dataList 为空时列表被删除。
     *
     * @param key      缓存的键
     * @param dataList 新的列表内容
     * @return 写入后的列表长度
     */
    public <T> long setCacheList(final String key, final List<T> dataList) {
        // The remaining TTL is read before delete because deleting drops it. Redis answers -1 for
        // no expiry and -2 for a missing key, and the check below skips both.
        Long ttlSeconds = redisTemplate.getExpire(key, TimeUnit.SECONDS);
        redisTemplate.delete(key);
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        Long count = redisTemplate.opsForList().rightPushAll(key, new ArrayList<Object>(dataList));
        // A key with 120 seconds left before the call gets 120 seconds again; a key that had no
        // expiry stays without one.
        if (ttlSeconds != null && ttlSeconds > 0) {
            redisTemplate.expire(key, ttlSeconds, TimeUnit.SECONDS);
        }
        return count == null ? 0 : count;
    }

    /**
     * 把一个对象以 JSON 字符串追加到列表末尾，并把列表的有效时间重设为 timeout 秒。
     *
     * @param key     缓存的键
     * @param value   待追加的对象
     * @param timeout 有效时间（秒）
     */
    public void setOpsForListValue(final String key, final Object value, final Long timeout) {
        redisTemplate.opsForList().rightPush(key, JSON.toJSONString(value));
        // A null timeout keeps whatever TTL the key had, so a new key then never expires.
        expireIfSet(key, timeout);
    }

    /**
     * 把一批对象以 JSON 字符串依次追加到列表末尾，并把列表的有效时间重设为 timeout 秒。列表为空或 null 时不做任何事。
     *
     * @param key     缓存的键
     * @param values  待追加的对象
     * @param timeout 有效时间（秒）
     */
    public void setOpsForListValues(final String key, final List<?> values, final Long timeout) {
        if (values == null || values.isEmpty()) {
            return;
        }
        // Each element becomes its own JSON string before the push, which lets toType later parse
        // it into any class with same-named fields.
        List<Object> jsonValues = values.stream().map(JSON::toJSONString).collect(Collectors.toList());
        redisTemplate.opsForList().rightPushAll(key, jsonValues);
        expireIfSet(key, timeout);
    }

    /**
     * 列表长度，键不存在时为 0。
     *
     * @param key 缓存的键
     * @return 列表长度
     */
    public long getOpsForListSize(final String key) {
        Long size = redisTemplate.opsForList().size(key);
        return size == null ? 0 : size;
    }

    /**
     * 读取列表的一段，并把每个元素按 clazz 的同名字段解析。
     * <p>
     * start 为起始下标（从 0 开始）。end 为非负数时是结束下标（不含），如 (0, 3500) 读前 3500 个、(3500, 7000)
     * 读接下来的 3500 个；end 为负数时按 Redis 的方式从末尾倒数且包含在内，如 (0, -1) 读整个列表。
     * 键不存在或区间为空时返回空列表。
     *
     * @param key   缓存的键
     * @param clazz 元素要解析成的类
     * @param start 起始下标
     * @param end   结束下标
     * @return 解析后的元素
     */
    public <T> List<T> getOpsForListValue(final String key, final Class<T> clazz, final long start, final long end) {
        // Converts the exclusive end used here to Redis's inclusive one: (3500, 7000) becomes
        // LRANGE 3500 6999.
        long last;
        if (end >= 0) {
            // An empty or reversed range such as (5, 5) returns at once without a Redis call.
            if (end <= start) {
                return new ArrayList<>();
            }
            last = end - 1;
        } else {
            // Negative ends pass through unchanged, so (0, -1) reads everything and (0, -2) reads
            // all but the last element.
            last = end;
        }
        List<Object> values = redisTemplate.opsForList().range(key, start, last);
        List<T> result = new ArrayList<>();
        if (values == null) {
            return result;
        }
        for (Object value : values) {
            result.add(toType(value, clazz));
        }
        return result;
    }

    /**
     * Picks a conversion per element, so lists written by either helper family can be read.
     */
    private static <T> T toType(Object value, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return JSON.parseObject((String) value, clazz);
        }
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        // Anything else, such as a map from the serializer, is round-tripped through JSON so that
        // same-named fields carry over.
        return JSON.parseObject(JSON.toJSONString(value), clazz);
    }

    private void expireIfSet(final String key, final Long timeout) {
        if (timeout != null) {
            redisTemplate.expire(key, timeout, TimeUnit.SECONDS);
        }
    }
}
