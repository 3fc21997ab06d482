/*
 * Translates stored English TikTok Shop top-level category names into Chinese labels for display.
 * desc scans the constants in a linear pass and falls back to its input, so a category added later
 * or misspelled still shows as its raw English name instead of failing.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人标签（TikTok Shop 一级类目）。code 为达人数据中保存的英文类目名，info 为展示用的中文名。
 */
@Getter
@AllArgsConstructor
public enum TtsCreatorLabelEnum {

    WOMENSWEAR_UNDERWEAR("Womenswear & Underwear", "女装与女士内衣"),
    MENSWEAR_UNDERWEAR("Menswear & Underwear", "男装与男士内衣"),
    BEAUTY_PERSONAL_CARE("Beauty & Personal Care", "美妆个护"),
    PHONES_ELECTRONICS("Phones & Electronics", "手机与数码"),
    COMPUTERS_OFFICE_EQUIPMENT("Computers & Office Equipment", "电脑办公"),
    HOME_SUPPLIES("Home Supplies", "居家日用"),
    KITCHENWARE("Kitchenware", "厨房用品"),
    HOUSEHOLD_APPLIANCES("Household Appliances", "家电"),
    FOOD_BEVERAGES("Food & Beverages", "食品饮料"),
    HEALTH("Health", "保健"),
    SPORTS_OUTDOOR("Sports & Outdoor", "运动与户外"),
    TOYS_HOBBIES("Toys & Hobbies", "玩具和爱好"),
    BABY_MATERNITY("Baby & Maternity", "母婴用品"),
    /**
     * Codes must equal the stored text exactly, including the apostrophe here and the ampersands
     * and comma elsewhere; a name that differs in punctuation or case falls through to the
     * fallback in desc.
     */
    KIDS_FASHION("Kids' Fashion", "童装"),
    FASHION_ACCESSORIES("Fashion Accessories", "时尚配件"),
    SHOES("Shoes", "鞋靴"),
    LUGGAGE_BAGS("Luggage & Bags", "箱包"),
    JEWELRY_ACCESSORIES("Jewelry Accessories & Derivatives", "珠宝与衍生品"),
    PET_SUPPLIES("Pet Supplies", "宠物用品"),
    AUTOMOTIVE_MOTORCYCLE("Automotive & Motorcycle", "汽车与摩托车"),
    TOOLS_HARDWARE("Tools & Hardware", "五金工具"),
    HOME_IMPROVEMENT("Home Improvement", "家装建材"),
    FURNITURE("Furniture", "家具"),
    TEXTILES_SOFT_FURNISHINGS("Textiles & Soft Furnishings", "家纺布艺"),
    BOOKS_MAGAZINES_AUDIO("Books, Magazines & Audio", "图书&杂志&音频"),
    COLLECTIBLES("Collectibles", "收藏品"),
    MUSLIM_FASHION("Muslim Fashion", "穆斯林时尚"),
    PRE_OWNED("Pre-Owned", "二手"),
    VIRTUAL_PRODUCTS("Virtual Products", "虚拟商品");

    private final String code;
    private final String info;

    /**
     * 标签编码的中文名；不认识的编码原样返回。
     */
    public static String desc(String code) {
        for (TtsCreatorLabelEnum value : values()) {
            // A null code never equals a constant's code, so desc(null) returns null.
            if (value.code.equals(code)) {
                return value.info;
            }
        }
        return code;
    }
}
