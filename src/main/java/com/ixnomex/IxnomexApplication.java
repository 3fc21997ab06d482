/*
 * Boots the application: component scanning covers all of com.ixnomex, while MyBatis mapper
 * interfaces are registered from com.ixnomex.system.mapper alone.
 */
package com.ixnomex;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Start class: the Spring context over com.ixnomex with the system mappers.
 */
@SpringBootApplication(scanBasePackages = "com.ixnomex")
@MapperScan("com.ixnomex.system.mapper")
public class IxnomexApplication {

    public static void main(String[] args) {
        SpringApplication.run(IxnomexApplication.class, args);
    }
}
