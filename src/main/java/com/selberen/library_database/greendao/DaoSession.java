/*
 * Holds one DAO object per table, each built on its own copy of the configuration that DaoMaster
 * prepared. The constructor clones every shared DaoConfig, gives the copy an identity scope of the
 * requested type, and builds the DAO on it with this session as owner. It then registers each DAO
 * under its entity class, so the session's generic entity operations can find it. Configs, DAOs
 * and registrations happen in that order because each step needs the result of the one before.
 * clear drops the cached entities in all fourteen scopes, and the getters hand out the same DAO
 * instances for the session's lifetime.
 */
package com.selberen.library_database.greendao;

import com.selberen.library_database.bean.AgencyDBBean;
import com.selberen.library_database.bean.AgencyDelDBBean;
import com.selberen.library_database.bean.BirthdayDBBean;
import com.selberen.library_database.bean.BirthdayDelDBBean;
import com.selberen.library_database.bean.MbtiTestRetentionDBBean;
import com.selberen.library_database.bean.MemoDBBean;
import com.selberen.library_database.bean.MemoDelDBBean;
import com.selberen.library_database.bean.ShengLiQiDBBean;
import com.selberen.library_database.bean.TodayObtainGoldCountDBBean;
import com.selberen.library_database.bean.TodayWatchAlmanacCountDBBean;
import com.selberen.library_database.bean.TodayWatchRewardAdvertCountDBBean;
import com.selberen.library_database.bean.TodayWxShareCountDBBean;
import com.selberen.library_database.bean.WeatherCityDBBean;
import com.selberen.library_database.bean.YszsSearchHistoryDBBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; they own the identity scopes that clear empties, and each DAO
     * below is bound to one of them.
     */
    private final DaoConfig agencyDBBeanDaoConfig;
    private final DaoConfig agencyDelDBBeanDaoConfig;
    private final DaoConfig birthdayDBBeanDaoConfig;
    private final DaoConfig birthdayDelDBBeanDaoConfig;
    private final DaoConfig mbtiTestRetentionDBBeanDaoConfig;
    private final DaoConfig memoDBBeanDaoConfig;
    private final DaoConfig memoDelDBBeanDaoConfig;
    private final DaoConfig shengLiQiDBBeanDaoConfig;
    private final DaoConfig todayObtainGoldCountDBBeanDaoConfig;
    private final DaoConfig todayWatchAlmanacCountDBBeanDaoConfig;
    private final DaoConfig todayWatchRewardAdvertCountDBBeanDaoConfig;
    private final DaoConfig todayWxShareCountDBBeanDaoConfig;
    private final DaoConfig weatherCityDBBeanDaoConfig;
    private final DaoConfig yszsSearchHistoryDBBeanDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned unchanged by the getters, so
     * every caller of a session shares the same entity caches.
     */
    private final AgencyDBBeanDao agencyDBBeanDao;
    private final AgencyDelDBBeanDao agencyDelDBBeanDao;
    private final BirthdayDBBeanDao birthdayDBBeanDao;
    private final BirthdayDelDBBeanDao birthdayDelDBBeanDao;
    private final MbtiTestRetentionDBBeanDao mbtiTestRetentionDBBeanDao;
    private final MemoDBBeanDao memoDBBeanDao;
    private final MemoDelDBBeanDao memoDelDBBeanDao;
    private final ShengLiQiDBBeanDao shengLiQiDBBeanDao;
    private final TodayObtainGoldCountDBBeanDao todayObtainGoldCountDBBeanDao;
    private final TodayWatchAlmanacCountDBBeanDao todayWatchAlmanacCountDBBeanDao;
    private final TodayWatchRewardAdvertCountDBBeanDao todayWatchRewardAdvertCountDBBeanDao;
    private final TodayWxShareCountDBBeanDao todayWxShareCountDBBeanDao;
    private final WeatherCityDBBeanDao weatherCityDBBeanDao;
    private final YszsSearchHistoryDBBeanDao yszsSearchHistoryDBBeanDao;

    /**
     * daoConfigMap comes from DaoMaster and is shared by every session it creates; it is only read
     * here.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope out of the shared map, so two sessions never share
        // cached entities. For example, two sessions from one DaoMaster that load the same agency
        // row each get their own object. get returns null for an unregistered DAO class, and clone
        // then throws NullPointerException.
        agencyDBBeanDaoConfig = daoConfigMap.get(AgencyDBBeanDao.class).clone();
        // Must run before the DAO is built, since the DAO takes its cache from the config it
        // receives.
        agencyDBBeanDaoConfig.initIdentityScope(type);

        agencyDelDBBeanDaoConfig = daoConfigMap.get(AgencyDelDBBeanDao.class).clone();
        agencyDelDBBeanDaoConfig.initIdentityScope(type);

        birthdayDBBeanDaoConfig = daoConfigMap.get(BirthdayDBBeanDao.class).clone();
        birthdayDBBeanDaoConfig.initIdentityScope(type);

        birthdayDelDBBeanDaoConfig = daoConfigMap.get(BirthdayDelDBBeanDao.class).clone();
        birthdayDelDBBeanDaoConfig.initIdentityScope(type);

        mbtiTestRetentionDBBeanDaoConfig = daoConfigMap.get(MbtiTestRetentionDBBeanDao.class).clone();
        mbtiTestRetentionDBBeanDaoConfig.initIdentityScope(type);

        memoDBBeanDaoConfig = daoConfigMap.get(MemoDBBeanDao.class).clone();
        memoDBBeanDaoConfig.initIdentityScope(type);

        memoDelDBBeanDaoConfig = daoConfigMap.get(MemoDelDBBeanDao.class).clone();
        memoDelDBBeanDaoConfig.initIdentityScope(type);

        shengLiQiDBBeanDaoConfig = daoConfigMap.get(ShengLiQiDBBeanDao.class).clone();
        shengLiQiDBBeanDaoConfig.initIdentityScope(type);

        todayObtainGoldCountDBBeanDaoConfig = daoConfigMap.get(TodayObtainGoldCountDBBeanDao.class).clone();
        todayObtainGoldCountDBBeanDaoConfig.initIdentityScope(type);

        todayWatchAlmanacCountDBBeanDaoConfig = daoConfigMap.get(TodayWatchAlmanacCountDBBeanDao.class).clone();
        todayWatchAlmanacCountDBBeanDaoConfig.initIdentityScope(type);

        todayWatchRewardAdvertCountDBBeanDaoConfig = daoConfigMap.get(TodayWatchRewardAdvertCountDBBeanDao.class).clone();
        todayWatchRewardAdvertCountDBBeanDaoConfig.initIdentityScope(type);

        todayWxShareCountDBBeanDaoConfig = daoConfigMap.get(TodayWxShareCountDBBeanDao.class).clone();
        todayWxShareCountDBBeanDaoConfig.initIdentityScope(type);

        weatherCityDBBeanDaoConfig = daoConfigMap.get(WeatherCityDBBeanDao.class).clone();
        weatherCityDBBeanDaoConfig.initIdentityScope(type);

        yszsSearchHistoryDBBeanDaoConfig = daoConfigMap.get(YszsSearchHistoryDBBeanDao.class).clone();
        yszsSearchHistoryDBBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets this session as its owner, and every config above must already hold its
        // identity scope at this point.
        agencyDBBeanDao = new AgencyDBBeanDao(agencyDBBeanDaoConfig, this);
        agencyDelDBBeanDao = new AgencyDelDBBeanDao(agencyDelDBBeanDaoConfig, this);
        birthdayDBBeanDao = new BirthdayDBBeanDao(birthdayDBBeanDaoConfig, this);
        birthdayDelDBBeanDao = new BirthdayDelDBBeanDao(birthdayDelDBBeanDaoConfig, this);
        mbtiTestRetentionDBBeanDao = new MbtiTestRetentionDBBeanDao(mbtiTestRetentionDBBeanDaoConfig, this);
        memoDBBeanDao = new MemoDBBeanDao(memoDBBeanDaoConfig, this);
        memoDelDBBeanDao = new MemoDelDBBeanDao(memoDelDBBeanDaoConfig, this);
        shengLiQiDBBeanDao = new ShengLiQiDBBeanDao(shengLiQiDBBeanDaoConfig, this);
        todayObtainGoldCountDBBeanDao = new TodayObtainGoldCountDBBeanDao(todayObtainGoldCountDBBeanDaoConfig, this);
        todayWatchAlmanacCountDBBeanDao = new TodayWatchAlmanacCountDBBeanDao(todayWatchAlmanacCountDBBeanDaoConfig, this);
        todayWatchRewardAdvertCountDBBeanDao = new TodayWatchRewardAdvertCountDBBeanDao(todayWatchRewardAdvertCountDBBeanDaoConfig, this);
        todayWxShareCountDBBeanDao = new TodayWxShareCountDBBeanDao(todayWxShareCountDBBeanDaoConfig, this);
        weatherCityDBBeanDao = new WeatherCityDBBeanDao(weatherCityDBBeanDaoConfig, this);
        yszsSearchHistoryDBBeanDao = new YszsSearchHistoryDBBeanDao(yszsSearchHistoryDBBeanDaoConfig, this);

        // Maps the entity class to its DAO, so the session's generic insert, update, delete and
        // load methods can pick the DAO from an entity's class.
        registerDao(AgencyDBBean.class, agencyDBBeanDao);
        registerDao(AgencyDelDBBean.class, agencyDelDBBeanDao);
        registerDao(BirthdayDBBean.class, birthdayDBBeanDao);
        registerDao(BirthdayDelDBBean.class, birthdayDelDBBeanDao);
        registerDao(MbtiTestRetentionDBBean.class, mbtiTestRetentionDBBeanDao);
        registerDao(MemoDBBean.class, memoDBBeanDao);
        registerDao(MemoDelDBBean.class, memoDelDBBeanDao);
        registerDao(ShengLiQiDBBean.class, shengLiQiDBBeanDao);
        registerDao(TodayObtainGoldCountDBBean.class, todayObtainGoldCountDBBeanDao);
        registerDao(TodayWatchAlmanacCountDBBean.class, todayWatchAlmanacCountDBBeanDao);
        registerDao(TodayWatchRewardAdvertCountDBBean.class, todayWatchRewardAdvertCountDBBeanDao);
        registerDao(TodayWxShareCountDBBean.class, todayWxShareCountDBBeanDao);
        registerDao(WeatherCityDBBean.class, weatherCityDBBeanDao);
        registerDao(YszsSearchHistoryDBBean.class, yszsSearchHistoryDBBeanDao);
    }
    
    /**
     * Empties every per-session entity cache without touching database rows. Later loads build
     * fresh objects from the rows, while objects already handed out keep their values but are no
     * longer the cached instance for their key.
     */
    public void clear() {
        agencyDBBeanDaoConfig.clearIdentityScope();
        agencyDelDBBeanDaoConfig.clearIdentityScope();
        birthdayDBBeanDaoConfig.clearIdentityScope();
        birthdayDelDBBeanDaoConfig.clearIdentityScope();
        mbtiTestRetentionDBBeanDaoConfig.clearIdentityScope();
        memoDBBeanDaoConfig.clearIdentityScope();
        memoDelDBBeanDaoConfig.clearIdentityScope();
        shengLiQiDBBeanDaoConfig.clearIdentityScope();
        todayObtainGoldCountDBBeanDaoConfig.clearIdentityScope();
        todayWatchAlmanacCountDBBeanDaoConfig.clearIdentityScope();
        todayWatchRewardAdvertCountDBBeanDaoConfig.clearIdentityScope();
        todayWxShareCountDBBeanDaoConfig.clearIdentityScope();
        weatherCityDBBeanDaoConfig.clearIdentityScope();
        yszsSearchHistoryDBBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the final DAO fields built in the constructor, so repeated calls yield
     * the same object.
     */
    public AgencyDBBeanDao getAgencyDBBeanDao() {
        return agencyDBBeanDao;
    }

    public AgencyDelDBBeanDao getAgencyDelDBBeanDao() {
        return agencyDelDBBeanDao;
    }

    public BirthdayDBBeanDao getBirthdayDBBeanDao() {
        return birthdayDBBeanDao;
    }

    public BirthdayDelDBBeanDao getBirthdayDelDBBeanDao() {
        return birthdayDelDBBeanDao;
    }

    public MbtiTestRetentionDBBeanDao getMbtiTestRetentionDBBeanDao() {
        return mbtiTestRetentionDBBeanDao;
    }

    public MemoDBBeanDao getMemoDBBeanDao() {
        return memoDBBeanDao;
    }

    public MemoDelDBBeanDao getMemoDelDBBeanDao() {
        return memoDelDBBeanDao;
    }

    public ShengLiQiDBBeanDao getShengLiQiDBBeanDao() {
        return shengLiQiDBBeanDao;
    }

    public TodayObtainGoldCountDBBeanDao getTodayObtainGoldCountDBBeanDao() {
        return todayObtainGoldCountDBBeanDao;
    }

    public TodayWatchAlmanacCountDBBeanDao getTodayWatchAlmanacCountDBBeanDao() {
        return todayWatchAlmanacCountDBBeanDao;
    }

    public TodayWatchRewardAdvertCountDBBeanDao getTodayWatchRewardAdvertCountDBBeanDao() {
        return todayWatchRewardAdvertCountDBBeanDao;
    }

    public TodayWxShareCountDBBeanDao getTodayWxShareCountDBBeanDao() {
        return todayWxShareCountDBBeanDao;
    }

    public WeatherCityDBBeanDao getWeatherCityDBBeanDao() {
        return weatherCityDBBeanDao;
    }

    public YszsSearchHistoryDBBeanDao getYszsSearchHistoryDBBeanDao() {
        return yszsSearchHistoryDBBeanDao;
    }

}
