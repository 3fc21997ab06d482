/*
 * Starts the whole Spring Boot context and checks it against the classes found on the classpath
 * under com.ixnomex.system.service. Every concrete class annotated @Service must be exactly one
 * bean. Every interface there that some such class implements must also resolve to exactly one
 * bean, which fails if a second implementation makes injection by that interface ambiguous.
 */
package com.ixnomex;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The program starts with every bean.
 */
@SpringBootTest
class IxnomexApplicationTests {

    @Autowired
    private ApplicationContext context;

    @Test
    void everyServiceOfTheSystemModuleIsABeanOfTheStartedContext() throws Exception {
        List<Class<?>> services = new ArrayList<>();
        List<Class<?>> interfaces = new ArrayList<>();
        CachingMetadataReaderFactory readers = new CachingMetadataReaderFactory();
        for (Resource resource : new PathMatchingResourcePatternResolver()
                .getResources("classpath*:com/ixnomex/system/service/**/*.class")) {
            MetadataReader reader = readers.getMetadataReader(resource);
            // The metadata reader only supplies the class name; Class.forName then loads the class
            // so reflection can test whether it is an interface or carries @Service.
            Class<?> type = Class.forName(reader.getClassMetadata().getClassName());
            if (type.isInterface()) {
                interfaces.add(type);
            } else if (type.isAnnotationPresent(Service.class)) {
                services.add(type);
            }
        }
        // Requiring more than 40 keeps a scan that finds nothing from letting both loops pass
        // without checking anything.
        assertTrue(services.size() > 40, "service classes found: " + services.size());
        for (Class<?> service : services) {
            assertEquals(1, context.getBeansOfType(service).size(), service.getName());
        }
        for (Class<?> serviceInterface : interfaces) {
            // Interfaces that no found @Service class implements are skipped, as nothing
            // guarantees they have a bean.
            if (services.stream().anyMatch(serviceInterface::isAssignableFrom)) {
                assertEquals(1, context.getBeansOfType(serviceInterface).size(), serviceInterface.getName());
            }
        }
    }
}
