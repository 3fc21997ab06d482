/*
 * Defines the RedisTemplate used with Object keys and values. Keys and hash keys are stored as
 * plain strings. Values and hash values are stored as typed JSON through the ObjectMapper that
 * redisObjectMapper builds.
 */
package com.ixnomex.common.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Redis 配置。
 * <p>
 * 定义名为 redisTemplate 的 RedisTemplate&lt;Object, Object&gt;，取代 Spring Boot 自动配置的同名 Bean
 * （自动配置只在没有该名字的 Bean 时才生效，所以不会冲突）。键按字符串存储；值按 JSON 存储并带上类型信息，
 * 读回时还原成写入时的类型（如 EasyExcel 模板行、实体、Long）。JSON 按字段读写，不经过 getter/setter，
 * 未知字段在读回时忽略。
 */
@Configuration
public class RedisConfig {

    @Bean(name = "redisTemplate")
    public RedisTemplate<Object, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<Object, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);

        // One StringRedisSerializer serves both keys and hash keys; it handles only String, so
        // keys passed as Object must be Strings.
        StringRedisSerializer keySerializer = new StringRedisSerializer();
        GenericJackson2JsonRedisSerializer valueSerializer = new GenericJackson2JsonRedisSerializer(redisObjectMapper());

        template.setKeySerializer(keySerializer);
        template.setHashKeySerializer(keySerializer);
        template.setValueSerializer(valueSerializer);
        template.setHashValueSerializer(valueSerializer);
        // Initialises the template before it is returned; Spring will also call this method
        // because the template is an InitializingBean.
        template.afterPropertiesSet();
        return template;
    }

    /**
     * 值序列化用的 ObjectMapper：按字段读写，带类型信息（String、Integer、Boolean、Double 等自然类型除外），
     * 支持 java.time 类型，忽略读回时的未知字段，允许无字段的对象。
     */
    private static ObjectMapper redisObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Switching off all auto-detection and then allowing fields of any visibility means
        // private fields are written and read directly, and getter-only values are left out.
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // JavaTimeModule lets LocalDate, LocalDateTime and Instant fields be written and read;
        // plain Jackson rejects them.
        mapper.registerModule(new JavaTimeModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // EVERYTHING adds a type property to every value except the natural types, which is what
        // lets a Long read back as a Long rather than an Integer; LaissezFaireSubTypeValidator
        // accepts every subtype.
        mapper.activateDefaultTyping(LaissezFaireSubTypeValidator.instance,
                ObjectMapper.DefaultTyping.EVERYTHING, JsonTypeInfo.As.PROPERTY);
        return mapper;
    }
}
