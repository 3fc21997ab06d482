/*
 * Converts between stored SKU rows, each holding a product id, a first value and an optional
 * second value, and the nested node forms used by the SKU DTOs. The two skuNodeToSkus methods
 * flatten each node into one row per second value, or into a single row with no second when the
 * node's list is empty. The reverse methods group rows by first, and skusToValueLabel builds a
 * two-level value/label tree from the same grouping. The V1 forms carry KeyValue entries with ids;
 * the V2 forms carry plain strings.
 */
package com.ixnomex.system.convertor;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.Skus;
import com.ixnomex.system.domain.dto.SkuDTO;
import com.ixnomex.system.domain.dto.SkuV2DTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Sku转换
 */
public class SkusConvertor {


    /**
     * Example: node "Red" with entries {5,"S"} and {6,"M"} gives rows (id 5, Red, S) and (id 6,
     * Red, M); node "Blue" with an empty list gives one row (Blue, null second, no id). Each
     * node's second list must be non-null, because isEmpty is called on it.
     */
    public static List<Skus> skuNodeToSkus(List<SkuDTO.SkuNode> skuNodes, Long productId) {
        List<Skus> skusList = new ArrayList<>();
        for (SkuDTO.SkuNode skuNode : skuNodes) {
            if (skuNode.getSecond().isEmpty()) {
                Skus skus = new Skus();
                skus.setProductId(productId);
                skus.setFirst(skuNode.getFirst());
                skusList.add(skus);
                continue;
            }
            for (KeyValue second : skuNode.getSecond()) {
                Skus skus = new Skus();
                skus.setProductId(productId);
                skus.setFirst(skuNode.getFirst());
                skus.setSecond(String.valueOf(second.getValue()));
                // The added row takes its id from the entry's key and its second from the entry's
                // value rendered as a string, so a value of 42 becomes "42".
                skusList.add(Skus.builder()
                        .id(Null.of(() -> ((Long) second.getKey()).longValue()))
                        .productId(productId)
                        .first(skuNode.getFirst())
                        .second(String.valueOf(second.getValue()))
                        .build());
            }
        }
        return skusList;
    }

    /**
     * Same flattening as skuNodeToSkus, but the seconds are plain strings and no id is set on any
     * row.
     */
    public static List<Skus> skuNodeToSkusV2(List<SkuV2DTO.SkuNode> skuNodes, Long productId) {
        List<Skus> skusList = new ArrayList<>();
        for (SkuV2DTO.SkuNode skuNode : skuNodes) {
            if (skuNode.getSecond().isEmpty()) {
                Skus skus = new Skus();
                skus.setProductId(productId);
                skus.setFirst(skuNode.getFirst());
                skusList.add(skus);
                continue;
            }
            for (String second : skuNode.getSecond()) {
                Skus skus = new Skus();
                skus.setProductId(productId);
                skus.setFirst(skuNode.getFirst());
                skus.setSecond(second);
                skusList.add(Skus.builder()
                        .productId(productId)
                        .first(skuNode.getFirst())
                        .second(second)
                        .build());
            }
        }
        return skusList;
    }

    /**
     * Each group of rows sharing a first becomes one node whose entries hold only a value, with
     * the key left unset. Rows with a null second are dropped, so a lone (Blue, null) row comes
     * back as node Blue with an empty list, which matches how skuNodeToSkus reads it. Every row
     * needs a non-null first, since groupingBy rejects null keys.
     */
    public static List<SkuDTO.SkuNode> skusToSkuNode(List<Skus> skusList) {
        List<SkuDTO.SkuNode> skuNodes = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(skusList)) {
            // Default groupingBy collects into a HashMap, so the order of the resulting nodes need
            // not follow the input order.
            Map<String, List<Skus>> map = skusList.stream().collect(Collectors.groupingBy(Skus::getFirst));
            for (String first : map.keySet()) {
                SkuDTO.SkuNode skuNode = new SkuDTO.SkuNode();
                skuNode.setFirst(first);
                List<KeyValue> second = new ArrayList<>();
                for (Skus skus : map.get(first)) {
                    if (skus.getSecond() != null) {
                        second.add(KeyValue.builder()
                                .value(skus.getSecond())
                                .build());
                    }
                }
                skuNode.setSecond(second);
                skuNodes.add(skuNode);
            }
        }
        return skuNodes;
    }

    /**
     * V2 counterpart of skusToSkuNode that emits the second values as plain strings.
     */
    public static List<SkuV2DTO.SkuNode> skusToSkuNodeV2(List<Skus> skusList) {
        List<SkuV2DTO.SkuNode> skuNodes = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(skusList)) {
            Map<String, List<Skus>> map = skusList.stream().collect(Collectors.groupingBy(Skus::getFirst));
            for (String first : map.keySet()) {
                SkuV2DTO.SkuNode skuNode = new SkuV2DTO.SkuNode();
                skuNode.setFirst(first);
                List<String> second = new ArrayList<>();
                for (Skus skus : map.get(first)) {
                    if (skus.getSecond() != null) {
                        second.add(skus.getSecond());
                    }
                }
                skuNode.setSecond(second);
                skuNodes.add(skuNode);
            }
        }
        return skuNodes;
    }

    /**
     * Example: rows (1, Red, null) give {value "1", label Red, children null}. Rows (2, Blue, S)
     * and (3, Blue, M) give {value "Blue", label Blue, children [{"2",S},{"3",M}]}. A single row
     * (4, Green, L) gives parent value "4" and child {"4",L}, both carrying the same id.
     */
    public static List<ValueLabel> skusToValueLabel(List<Skus> skusList) {
        List<ValueLabel> valueLabels = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(skusList)) {
            Map<String, List<Skus>> map = skusList.stream().collect(Collectors.groupingBy(Skus::getFirst));
            for (String first : map.keySet()) {
                ValueLabel valueLabel = new ValueLabel();
                List<Skus> skuses = map.get(first);
                // A group with exactly one row takes that row's id as its value; a group of
                // several rows uses the first text, because no single id stands for the group.
                if (CollectionUtils.isNotEmpty(skuses) && skuses.size() == 1) {
                    valueLabel.setValue(String.valueOf(skuses.get(0).getId()));
                } else {
                    valueLabel.setValue(first);
                }

                valueLabel.setLabel(first);

                List<ValueLabel> children = new ArrayList<>();
                for (Skus skus : map.get(first)) {
                    // isNotBlank also skips empty or whitespace seconds, which the node converters
                    // keep.
                    if (StringUtils.isNotBlank(skus.getSecond())) {
                        ValueLabel valueLabelChildren = new ValueLabel();
                        valueLabelChildren.setValue(String.valueOf(skus.getId()));
                        valueLabelChildren.setLabel(skus.getSecond());
                        children.add(valueLabelChildren);
                    }
                }
                // A group with no named seconds gets null rather than an empty list, so it becomes
                // a leaf.
                valueLabel.setChildren(children.isEmpty() ? null : children);

                valueLabels.add(valueLabel);
            }
        }
        return valueLabels;
    }
}
