/*
 * Reads and writes city records through the shared DB helper's city DAO, and sorts every returned
 * list A–Z by the first letter of its pinyin. The count, all-city, hot-city and search lookups run
 * synchronously on the caller's thread. saveCityToDB runs its insert-or-update loop on an RxJava
 * IO thread and reports back on the Android main thread.
 */
package com.torlenor.xiaoju.citypicker;

import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.customer.model.CityInfoDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市管理类
 */
public class CityManager {

    /**
     * Holds only static methods, and the private constructor stops instances from being made.
     */
    private CityManager() {
    }

    /**
     * 获取城市数量
     */
    public static long getCount() {
        return DBOpenHelper.get().getCityInfoDao().count();
    }

    /**
     * 获取所有城市
     *
     * @return 城市列表
     */
    public static List<CityInfo> getAllCities() {
        List<CityInfo> cityList = DBOpenHelper.get().getCityInfoDao().queryBuilder().build().list();
        Collections.sort(cityList, new CityComparator());
        return cityList;
    }

    /**
     * 获取热门城市
     *
     * @return 热门城市列表
     */
    public static List<CityInfo> getHotCities() {
        // The raw clause is appended to the DAO's SELECT, so only rows whose IS_HOT column equals
        // 1 are returned.
        List<CityInfo> cityList = DBOpenHelper.get().getCityInfoDao().queryRaw(" WHERE IS_HOT=1");
        Collections.sort(cityList, new CityComparator());
        return cityList;
    }

    /**
     * 根据城市名或拼音关键词查找城市
     *
     * @param keyword 关键词
     * @return 城市列表
     */
    public static List<CityInfo> searchCity(String keyword) {
        // The name may contain the keyword anywhere, but the pinyin must start with it: for
        // keyword "bei", pinyin "beijing" matches while pinyin "hebei" does not.
        List<CityInfo> cityList = DBOpenHelper.get().getCityInfoDao()
                .queryRaw(" WHERE CITY_NAME LIKE ? OR PINYIN LIKE ? ", "%" + keyword + "%",
                        keyword + "%");
        Collections.sort(cityList, new CityComparator());
        return cityList;
    }

    /**
     * Upserts by city_id: a stored row keeps its key and takes the incoming province, name, pinyin
     * and hot flag, while an unknown id is inserted as given. A null list writes nothing.
     * Exceptions are caught and printed, and the success string is still emitted after them, so
     * the consumer runs once the work ends in either case.
     */
    public static void saveCityToDB(final ArrayList<CityInfo> allCity, Consumer<String> consumer) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    if (allCity != null) {
                        CityInfoDao cityInfoDao = DBOpenHelper.get().getCityInfoDao();
                        for (CityInfo cityBean : allCity) {
                            CityInfo unique = cityInfoDao.queryBuilder()
                                    .where(CityInfoDao.Properties.City_id.eq(cityBean.city_id))
                                    .build().unique();
                            if (unique != null) {
                                unique.province_id = cityBean.province_id;
                                unique.city_name = cityBean.city_name;
                                unique.pinyin = cityBean.pinyin;
                                unique.is_hot = cityBean.is_hot;
                                cityInfoDao.update(unique);
                            } else {
                                cityInfoDao.insert(cityBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext("城市信息存入DB成功");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * 排序（实现A-Z）
     */
    static class CityComparator implements Comparator<CityInfo> {
        /**
         * Compares only the first pinyin character, so "beijing" against "chengdu" gives
         * "b".compareTo("c") < 0, and cities that share an initial compare equal. Collections.sort
         * is stable, so those cities keep their query order. Each pinyin needs at least one
         * character for substring(0, 1).
         */
        @Override
        public int compare(CityInfo lhs, CityInfo rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }
    }
}
