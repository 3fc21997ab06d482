/*
 * Validates uploads against a template class by writing an empty sheet from the class and reading
 * its header back, so the expected names and header depth are those EasyExcel derives from the
 * class. Both checks call templateHead, which caches per class; headRows reads headers for both
 * template and upload, and columnNames reduces a header to a comparable list.
 */
package com.ixnomex.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.multipart.MultipartFile;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

/**
 * Checks of an uploaded spreadsheet (xls, xlsx or csv) against its EasyExcel template class. Both
 * checks answer true for the failing case, as {@link Check#of} expects. The template's header is the
 * one EasyExcel itself writes for the class.
 */
public final class EasyExcelUtil {

    /** The header rows of each template class, written and read once. */
    private static final Map<Class<?>, List<Map<Integer, String>>> TEMPLATE_HEADS = new ConcurrentHashMap<>();

    private EasyExcelUtil() {
    }

    /**
     * Compares the file's last header row with the template's, column by column. Columns named in
     * {@code ignoredColumnNames} and blank header cells are left out on both sides.
     *
     * @return true when the header is wrong: a column is missing, extra, renamed or out of order, or
     * the file is empty
     */
    public static boolean checkHead(MultipartFile file, Class<?> templateClass, String... ignoredColumnNames) throws IOException {
        // An empty upload is reported as a wrong header before any parsing.
        if (file.isEmpty()) {
            return true;
        }
        // An explicit null array is treated as no ignored columns.
        List<String> ignored = ignoredColumnNames == null ? Collections.emptyList() : Arrays.asList(ignoredColumnNames);
        List<Map<Integer, String>> templateHead = templateHead(templateClass);
        List<Map<Integer, String>> fileHead;
        try (InputStream in = file.getInputStream()) {
            // Reading stops after as many rows as the template's header has, so a large upload is
            // not parsed in full just to check its header.
            fileHead = headRows(in, templateHead.size());
        }
        // A file with fewer header rows than the template fails outright; otherwise only the last
        // rows are compared. For example, template [Name, Age, Email] with Email ignored and file
        // [Name, Email, Age] both give [Name, Age] and pass.
        return fileHead.size() < templateHead.size()
                || !columnNames(templateHead, ignored).equals(columnNames(fileHead, ignored));
    }

    /**
     * @return true when the file has no data row (a row with a non-blank cell) below the template's
     * header rows, or the file is empty
     */
    public static boolean checkEmptyData(MultipartFile file, Class<?> templateClass) throws IOException {
        if (file.isEmpty()) {
            return true;
        }
        // A one-element array lets the anonymous listener set the flag, which a plain local could
        // not do because it must be effectively final.
        boolean[] hasData = {false};
        try (InputStream in = file.getInputStream()) {
            // headRowNumber is the template's header depth, so those rows are skipped and invoke
            // sees only the rows below them on the first sheet.
            EasyExcel.read(in, new AnalysisEventListener<Map<Integer, String>>() {
                @Override
                public void invoke(Map<Integer, String> data, AnalysisContext context) {
                    // A row whose cells are all blank, such as a formatted but empty row, does not
                    // count as data.
                    if (data != null && data.values().stream().anyMatch(StringUtils::isNotBlank)) {
                        hasData[0] = true;
                    }
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                }

                @Override
                public boolean hasNext(AnalysisContext context) {
                    // Returning false after the first data row stops EasyExcel from reading the
                    // rest of the sheet.
                    return !hasData[0];
                }
            }).headRowNumber(templateHead(templateClass).size()).sheet().doRead();
        }
        return !hasData[0];
    }

    /**
     * @return the header rows that EasyExcel writes for the template class
     */
    private static List<Map<Integer, String>> templateHead(Class<?> templateClass) {
        // computeIfAbsent runs the write-and-read once per class; if it throws, nothing is cached
        // and the next call retries.
        return TEMPLATE_HEADS.computeIfAbsent(templateClass, type -> {
            ByteArrayOutputStream template = new ByteArrayOutputStream();
            // Writing an empty list still produces the header rows, which is all that is read
            // back.
            EasyExcel.write(template, type).sheet().doWrite(Collections.emptyList());
            return headRows(new ByteArrayInputStream(template.toByteArray()), Integer.MAX_VALUE);
        });
    }

    /**
     * @return the first {@code headRowNumber} rows of the first sheet (fewer when the sheet is shorter),
     * each by column index
     */
    private static List<Map<Integer, String>> headRows(InputStream in, int headRowNumber) {
        List<Map<Integer, String>> rows = new ArrayList<>();
        // With headRowNumber set, EasyExcel passes the leading rows to invokeHeadMap instead of
        // invoke, so data rows are never collected here.
        EasyExcel.read(in, new AnalysisEventListener<Map<Integer, String>>() {
            @Override
            public void invokeHeadMap(Map<Integer, String> headMap, AnalysisContext context) {
                // The TreeMap orders cells by column index, which columnNames relies on for column
                // order.
                rows.add(new TreeMap<>(headMap));
            }

            @Override
            public void invoke(Map<Integer, String> data, AnalysisContext context) {
            }

            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                // Reading stops once enough rows are collected; a shorter sheet simply ends with
                // fewer rows, which checkHead treats as a failure.
                return rows.size() < headRowNumber;
            }
        }).headRowNumber(headRowNumber).sheet().doRead();
        return rows;
    }

    /**
     * @return the trimmed, non-blank names of the last header row that are not ignored, in column order
     */
    private static List<String> columnNames(List<Map<Integer, String>> headRows, List<String> ignored) {
        List<String> names = new ArrayList<>();
        if (headRows.isEmpty()) {
            return names;
        }
        // Upper rows of a multi-row header, such as group titles, are not compared.
        for (String name : headRows.get(headRows.size() - 1).values()) {
            // Empty header positions give null cells, which count as blank and are dropped, so
            // gaps between columns do not affect the comparison.
            String trimmed = name == null ? "" : name.trim();
            if (!trimmed.isEmpty() && !ignored.contains(trimmed)) {
                names.add(trimmed);
            }
        }
        return names;
    }
}
