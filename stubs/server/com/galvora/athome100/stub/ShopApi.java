// Stand-in for the app's server, written from the project's calls: the shop tab (api-goods, api-advert).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ShopApi {

    public static void register(StubServer s) {
        // getCategoriesList(com_code, wxcode, token) -> List<Categories>: the top categories (pid "0")
        s.register("api-goods/goods_type_cata/queryByComcode", req ->
                ok(s.db.filter("categories", "pid", "0")));

        // getRecommendGoodsList(com_code, wxcode, token) -> List<RecommendGoodsInfo>: one block per
        // top category, in category order (the app indexes its category list by block position),
        // rows = the category's goods flagged love.
        s.register("api-goods/goods_love_en/queryByComcode", req -> {
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (Map<String, Object> cat : s.db.filter("categories", "pid", "0")) {
                List<Map<String, Object>> rows = onSale(s, req.str("com_code")).stream()
                        .filter(g -> Db.eq(g.get("type_code"), cat.get("code")) && Db.num(g.get("love")) == 1)
                        .map(g -> goodsRow(s, g, null))
                        .collect(Collectors.toList());
                blocks.add(Db.row("type_code", cat.get("code"), "type_name", cat.get("name"),
                        "main_page_url", cat.get("main_page_url"), "rows", rows));
            }
            return ok(blocks);
        });

        // getAdvertPicture(com_code, wxcode, token) -> List<PictureInfo {type_code, rows: List<BannerInfo>}>
        // for the types "banner" (carousel) and "advert" (the three tiles), rows by sort.
        s.register("api-advert/advert_img_en/queryByComcodeForMainpage", req -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String type : new String[]{"banner", "advert"}) {
                List<Map<String, Object>> rows = s.db.filter("adverts", "com_code", req.str("com_code"), "type_code", type);
                rows.sort(Comparator.comparingInt(r -> Db.num(r.get("sort"))));
                groups.add(Db.row("type_code", type, "rows", rows));
            }
            return ok(groups);
        });

        // getShopingCarCount(openid, com_code, wxcode, token) -> DataBean {cnt}: pieces in the cart
        s.register("api-goods/goods_shopcart_en/queryCntByOpenidComcode", req -> {
            int cnt = 0;
            for (Map<String, Object> c : s.db.filter("cart", "openid", req.str("openid"), "com_code", req.str("com_code"))) {
                cnt += Db.num(c.get("goods_num"));
            }
            return ok(Db.row("cnt", cnt));
        });

        // getAthomeGoodsList(wxcode, type, com_code, start, openid, token) -> NewGoodsInfo page of the
        // goods whose athome_type = type (0 每周上新, 1 必买清单, 2 特价专区, 3 海外直购)
        s.register("api-goods/goods_oversea_en/queryByComcodeV2", req -> {
            String openid = req.str("openid");
            List<Map<String, Object>> rows = onSale(s, req.str("com_code")).stream()
                    .filter(g -> Db.num(g.get("athome_type")) == req.num("type", -1))
                    .map(g -> goodsRow(s, g, openid))
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });
    }

    /** The community's goods on sale (status 1). */
    static List<Map<String, Object>> onSale(StubServer s, String comCode) {
        return s.db.filter("goods", "com_code", comCode, "status", 1);
    }

    /**
     * A goods row as NewGoodsInfo.RowsBean: goods_num = pieces of it in the user's cart,
     * xyz_cnt = 1 when it has several specs (goods_price rows), else 0.
     */
    static Map<String, Object> goodsRow(StubServer s, Map<String, Object> goods, String openid) {
        Map<String, Object> row = Db.copy(goods);
        int num = 0;
        if (openid != null) {
            for (Map<String, Object> c : s.db.filter("cart", "openid", openid, "goods_code", goods.get("goods_code"))) {
                num += Db.num(c.get("goods_num"));
            }
        }
        row.put("goods_num", num);
        row.put("xyz_cnt", s.db.filter("goods_price", "goods_code", goods.get("goods_code")).size() > 1 ? 1 : 0);
        return row;
    }
}
