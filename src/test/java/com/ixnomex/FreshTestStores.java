/*
 * Clears both external stores once when the JUnit launcher session opens, before any test class
 * runs: the MariaDB test database is dropped and recreated empty, then Redis database 1 is
 * flushed. A MariaDB failure is rethrown as IllegalStateException with its cause.
 */
package com.ixnomex;

import io.lettuce.core.RedisClient;
import io.lettuce.core.api.StatefulRedisConnection;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Empties the tests' database (ixnomex_test, created from schema.sql when the context starts) and Redis
 * database 1 before a test run, as src/test/resources/config/application.yml names them.
 */
public class FreshTestStores implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // The URL names no database, so the connection does not depend on the database it is about
        // to drop.
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement statement = connection.createStatement()) {
            statement.execute("DROP DATABASE IF EXISTS ixnomex_test");
            statement.execute("CREATE DATABASE ixnomex_test DEFAULT CHARACTER SET utf8mb4");
        } catch (SQLException e) {
            throw new IllegalStateException("cannot reset the test database", e);
        }
        // The /1 path selects database 1, so flushdb clears only that database.
        RedisClient client = RedisClient.create("redis://127.0.0.1:6379/1");
        try (StatefulRedisConnection<String, String> connection = client.connect()) {
            connection.sync().flushdb();
        } finally {
            // Shutdown sits in finally so the client's resources are released even when connect or
            // flushdb throws.
            client.shutdown();
        }
    }
}
