/*
 * Starts PageHelper paging from explicit values or from the current request's parameters.
 * PageHelper keeps the setting per thread until the next MyBatis query on that thread uses it, so
 * startPage must be called right before the query it should page.
 */
package com.ixnomex.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import com.github.pagehelper.PageHelper;

/**
 * PageHelper paging of the next MyBatis query run on the current thread.
 */
public final class PageUtils {

    /**
     * Request parameter holding the page number (1-based).
     */
    public static final String PAGE_NUM = "pageNum";

    /**
     * Request parameter holding the page size.
     */
    public static final String PAGE_SIZE = "pageSize";

    private static final int DEFAULT_PAGE_NUM = 1;

    private static final int DEFAULT_PAGE_SIZE = 10;

    private PageUtils() {
    }

    /**
     * Pages the next query by the current HTTP request's {@value #PAGE_NUM} and {@value #PAGE_SIZE}
     * parameters. Without a request, or when the request gives neither, nothing is paged.
     */
    public static void startPage() {
        HttpServletRequest request = currentRequest();
        // Outside a web request, such as in a background thread, there is no request and the query
        // runs unpaged.
        if (request == null) {
            return;
        }
        // Parameters that are blank or not integers count as absent; for example, pageNum=2 with
        // no pageSize gives page 2 of size 10.
        startPage(toInteger(request.getParameter(PAGE_NUM)), toInteger(request.getParameter(PAGE_SIZE)));
    }

    /**
     * Pages the next query. When neither is given nothing is paged; a missing one defaults to page 1 or
     * size 10.
     */
    public static void startPage(Integer pageNum, Integer pageSize) {
        // Returning without starting a page means the next query returns every row.
        if (pageNum == null && pageSize == null) {
            return;
        }
        // For example, only pageSize=50 gives page 1 of size 50, and only pageNum=3 gives page 3
        // of size 10.
        PageHelper.startPage(pageNum == null ? DEFAULT_PAGE_NUM : pageNum, pageSize == null ? DEFAULT_PAGE_SIZE : pageSize);
    }

    private static HttpServletRequest currentRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Request attributes that are not servlet-based are treated as no request.
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }

    private static Integer toInteger(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        try {
            // The trim accepts padded values such as " 3 "; text like "abc" or a number beyond int
            // range throws NumberFormatException and counts as absent.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
