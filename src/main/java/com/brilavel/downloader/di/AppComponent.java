package com.brilavel.downloader.di;

import android.app.Application;
import android.content.Context;

import com.brilavel.downloader.MapsApplication;
import com.brilavel.downloader.MapsApplicationMembersInjector;
import com.brilavel.downloader.inject.DatabaseNameProvider;
import com.brilavel.downloader.inject.MainActivityInjector;
import com.brilavel.downloader.inject.MapActivityInjector;
import com.brilavel.downloader.inject.MoreActivityInjector;
import com.brilavel.downloader.inject.PrefsNameProvider;
import com.brilavel.downloader.inject.SplashActivityInjector;
import com.brilavel.downloader.inject.UsageActivityInjector;
import com.brilavel.downloader.model.DataHelperFactory;
import com.brilavel.downloader.model.DataRepository;
import com.brilavel.downloader.model.api.ApiGateway;
import com.brilavel.downloader.model.api.RetrofitGateway;
import com.brilavel.downloader.model.api.RetrofitGatewayFactory;
import com.brilavel.downloader.model.db.ContentStore;
import com.brilavel.downloader.model.db.ContentStoreFactory;
import com.brilavel.downloader.model.db.ContentStoreImpl;
import com.brilavel.downloader.model.source.LocalSource;
import com.brilavel.downloader.model.source.RawResourceSource;
import com.brilavel.downloader.model.source.RawResourceSourceFactory;
import com.brilavel.downloader.model.prefs.PreferenceStore;
import com.brilavel.downloader.model.prefs.SharedPreferenceStore;
import com.brilavel.downloader.model.prefs.SharedPreferenceStoreFactory;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.main.MainContract;
import com.brilavel.downloader.ui.activities.main.MainPresenter;
import com.brilavel.downloader.ui.activities.main.MainPresenter_Factory;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.map.MapContract;
import com.brilavel.downloader.ui.activities.map.MapPresenter;
import com.brilavel.downloader.ui.activities.map.MapPresenter_Factory;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.more.MoreContract;
import com.brilavel.downloader.ui.activities.more.MorePresenter;
import com.brilavel.downloader.ui.activities.more.MorePresenter_Factory;
import com.brilavel.downloader.ui.activities.splash.SplashActivity;
import com.brilavel.downloader.ui.activities.splash.SplashContract;
import com.brilavel.downloader.ui.activities.splash.SplashPresenter;
import com.brilavel.downloader.ui.activities.splash.SplashPresenter_Factory;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.brilavel.downloader.ui.activities.usage.UsageContract;
import com.brilavel.downloader.ui.activities.usage.UsagePresenter;
import com.brilavel.downloader.ui.activities.usage.UsagePresenter_Factory;
import com.brilavel.downloader.ui.base.PresenterInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the object graph. Only the nested Builder creates it, and only once an Application has
 * been supplied.
 */
public final class AppComponent implements ApplicationComponent {
  private Provider<RetrofitGateway> apiService;
  private Provider<Application> application;
  private Provider<DataRepository> repository;
  private Provider<RawResourceSource> preferencesStore;
  private Provider<SharedPreferenceStore> fileStorage;
  private Provider<ContentStoreImpl> database;

  private Provider<SplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<MainActivityInjector.MainActivitySubcomponent.Builder> mainSubcomponentBuilderProvider;

  private Provider<MapActivityInjector.MapActivitySubcomponent.Builder> mapSubcomponentBuilder;

  private Provider<MoreActivityInjector.MoreActivitySubcomponent.Builder> moreSubcomponentBuilder;

  private Provider<UsageActivityInjector.UsageActivitySubcomponent.Builder>
      usageSubcomponentBuilder;

  /**
   * The constructor only wires providers. Objects are created later, when a provider's get() is
   * called.
   */
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. The application provider must be assigned before the three stores that read
   * it. The repository comes last because it takes the four store and gateway providers as inputs.
   */
  private void initialize(final Builder builder) {
    // Each get() returns a new subcomponent builder, so every injected activity gets its own
    // subcomponent.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.mainSubcomponentBuilderProvider =
        new Provider<MainActivityInjector.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityInjector.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    this.mapSubcomponentBuilder =
        new Provider<MapActivityInjector.MapActivitySubcomponent.Builder>() {
          @Override
          public MapActivityInjector.MapActivitySubcomponent.Builder get() {
            return new MapActivitySubcomponentBuilder();
          }
        };

    this.moreSubcomponentBuilder =
        new Provider<MoreActivityInjector.MoreActivitySubcomponent.Builder>() {
          @Override
          public MoreActivityInjector.MoreActivitySubcomponent.Builder get() {
            return new MoreActivitySubcomponentBuilder();
          }
        };

    this.usageSubcomponentBuilder =
        new Provider<UsageActivityInjector.UsageActivitySubcomponent.Builder>() {
          @Override
          public UsageActivityInjector.UsageActivitySubcomponent.Builder get() {
            return new UsageActivitySubcomponentBuilder();
          }
        };

    this.apiService = a.b.b_2.a(RetrofitGatewayFactory.factory());
    this.application = a.b.d.a(builder.application);
    // The double cast through a raw Provider bypasses generic type checks. If a provided object
    // does not fit the target type, the failure appears only as a ClassCastException where the
    // value is used, not here.
    this.preferencesStore = a.b.b_2.a(RawResourceSourceFactory.create((Provider<Context>) (Provider) this.application));
    this.fileStorage = a.b.b_2.a(SharedPreferenceStoreFactory.create((Provider<Context>) (Provider) application,
        PrefsNameProvider.create()));
    this.database = a.b.b_2.a(ContentStoreFactory.create((Provider<Context>) (Provider) application,
        DatabaseNameProvider.create()));
    // The repository is wired from all four sources. Changing any of their provider fields changes
    // what every presenter receives.
    this.repository = a.b.b_2.a(DataHelperFactory.create((Provider<ApiGateway>) (Provider) apiService,
        (Provider<LocalSource>) (Provider) preferencesStore,
        (Provider<PreferenceStore>) (Provider) fileStorage,
        (Provider<ContentStore>) (Provider) database));
  }

  @Override
  public void a(a.a.c_2 application) {
    injectDispatchingInjectors(application);
  }

  @Override
  public void inject(MapsApplication application) {
    injectMapsApplication(application);
  }

  private a.a.c_2 injectDispatchingInjectors(a.a.c_2 instance) {
    // The five activity classes listed here are the only ones with subcomponent builders. An
    // activity missing from this map gets no builder from it.
    a.a.d.a(instance, a.a.f.a((Map) a.b.e.a(5)
        .a(MainActivity.class, mainSubcomponentBuilderProvider)
        .a(SplashActivity.class, splashActivitySubcomponentBuilderProvider)
        .a(MapActivity.class, mapSubcomponentBuilder)
        .a(MoreActivity.class, moreSubcomponentBuilder)
        .a(UsageActivity.class, usageSubcomponentBuilder)
        .a()));
    a.a.d.b(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.c(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.d(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.e(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.a(instance);
    return instance;
  }

  /**
   * This repeats the wiring in injectDispatchingInjectors and also sets the repository. The two
   * maps must stay in step when an activity is added or removed.
   */
  private MapsApplication injectMapsApplication(MapsApplication instance) {
    a.a.d.a(instance, a.a.f.a((Map) a.b.e.a(5)
        .a(MainActivity.class, mainSubcomponentBuilderProvider)
        .a(SplashActivity.class, splashActivitySubcomponentBuilderProvider)
        .a(MapActivity.class, mapSubcomponentBuilder)
        .a(MoreActivity.class, moreSubcomponentBuilder)
        .a(UsageActivity.class, usageSubcomponentBuilder)
        .a()));

    a.a.d.b(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.c(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.d(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.e(instance, a.a.f.a(Collections.emptyMap()));
    a.a.d.a(instance);

    // Calling repository.get() here, during application injection, forces the repository and its
    // four sources to be created at that point.
    MapsApplicationMembersInjector.injectRepository(instance, repository.get());

    return instance;
  }

  /**
   * Holds the single required input. build() fails fast instead of producing a component with no
   * context.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public ApplicationComponent.Builder application(Application application) {
      return setApplication(application);
    }

    public Builder setApplication(Application application) {
      this.application = a.b.f.a(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Without this check, the null would surface only when a store provider first asks for the
      // Context.
      if (application == null) {
        // The message names the missing type, for example "android.app.Application must be set".
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }
  }

  /**
   * Collects the SplashActivity before build(). Calling build() without it throws
   * IllegalStateException.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityInjector.SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public void a(SplashActivity activity) {
      this.splashActivity = a.b.f.a(activity);
    }

    /**
     * This runs on every build() call. It creates a fresh SplashActivitySubcomponentImpl each
     * time.
     */
    public SplashActivityInjector.SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public void a(MainActivity activity) {
      this.mainActivity = a.b.f.a(activity);
    }

    public MainActivityInjector.MainActivitySubcomponent build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Per-activity graph for SplashActivity. The presenter's repository comes from the enclosing
   * AppComponent, so all screens share the same repository provider.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.SplashPresenterContract> splashPresenterHolderProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The presenter provider must exist before the holder that wraps it is created. That is why
     * the two assignments stay in this order.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashPresenterProvider =
          SplashPresenter_Factory.create(AppComponent.this.repository);

      this.splashPresenterHolderProvider =
          a.b.b_2.a(splashPresenterProvider);
    }

    @Override
    public void a(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The presenter is set last, after the two map-based assignments, and comes from this
     * subcomponent's holder provider.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      a.a.a.b_2.a(instance, a.a.f.a(Collections.emptyMap()));
      a.a.a.b_2.b(instance, a.a.f.a(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, splashPresenterHolderProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for MainActivity. It is wired the same way as the splash subcomponent, with
   * MainContract.Presenter as the exposed type.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityInjector.MainActivitySubcomponent {
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract.Presenter> mainPresenterHolderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The factory must be created before it is wrapped, so the order of the two assignments
     * matters.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainPresenterProvider =
          MainPresenter_Factory.create(AppComponent.this.repository);

      this.mainPresenterHolderProvider =
          a.b.b_2.a(mainPresenterProvider);
    }

    @Override
    public void a(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      a.a.a.b_2.a(instance, a.a.f.a(Collections.emptyMap()));
      a.a.a.b_2.b(instance, a.a.f.a(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, mainPresenterHolderProvider.get());
      return instance;
    }
  }

  /**
   * Collects the MapActivity before build(). A missing activity makes build() throw
   * IllegalStateException.
   */
  private final class MapActivitySubcomponentBuilder
      extends MapActivityInjector.MapActivitySubcomponent.Builder {
    private MapActivity mapActivity;

    @Override
    public void a(MapActivity activity) {
      this.mapActivity = a.b.f.a(activity);
    }

    public MapActivityInjector.MapActivitySubcomponent build() {
      if (mapActivity == null) {
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponentImpl(this);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Per-activity graph for MapActivity. Despite its name, mapViewModelProvider creates
   * MapPresenter instances from the shared repository.
   */
  private final class MapActivitySubcomponentImpl
      implements MapActivityInjector.MapActivitySubcomponent {

    private Provider<MapPresenter> mapViewModelProvider;

    private Provider<MapContract.Presenter> mapPresenterProvider;

    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The factory is created first, then wrapped into the provider that setPresenter reads.
     */
    private void initialize(final MapActivitySubcomponentBuilder builder) {
      this.mapViewModelProvider =
          MapPresenter_Factory.create(AppComponent.this.repository);

      this.mapPresenterProvider =
          a.b.b_2.a(mapViewModelProvider);
    }

    @Override
    public void a(MapActivity activity) {
      injectMapActivity(activity);
    }

    private MapActivity injectMapActivity(MapActivity instance) {
      a.a.a.b_2.a(instance, a.a.f.a(Collections.emptyMap()));
      a.a.a.b_2.b(instance, a.a.f.a(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, mapPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the MoreActivity before build(). Calling build() without it throws
   * IllegalStateException.
   */
  private final class MoreActivitySubcomponentBuilder
      extends MoreActivityInjector.MoreActivitySubcomponent.Builder {
    private MoreActivity moreActivity;

    @Override
    public void a(MoreActivity activity) {
      this.moreActivity = a.b.f.a(activity);
    }

    public MoreActivityInjector.MoreActivitySubcomponent build() {
      if (moreActivity == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreActivitySubcomponentImpl(this);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Per-activity graph for MoreActivity. Despite its name, moreViewModelProvider creates
   * MorePresenter instances.
   */
  private final class MoreActivitySubcomponentImpl
      implements MoreActivityInjector.MoreActivitySubcomponent {

    private Provider<MorePresenter> moreViewModelProvider;

    private Provider<MoreContract.Presenter> morePresenterProvider;

    private MoreActivitySubcomponentImpl(MoreActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The factory is created first, then wrapped into the provider that setPresenter reads.
     */
    private void initialize(final MoreActivitySubcomponentBuilder builder) {
      this.moreViewModelProvider =
          MorePresenter_Factory.create(AppComponent.this.repository);

      this.morePresenterProvider =
          a.b.b_2.a(moreViewModelProvider);
    }

    @Override
    public void a(MoreActivity activity) {
      injectMoreActivity(activity);
    }

    private MoreActivity injectMoreActivity(MoreActivity instance) {
      a.a.a.b_2.a(instance, a.a.f.a(Collections.emptyMap()));
      a.a.a.b_2.b(instance, a.a.f.a(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, morePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the UsageActivity before build(). Calling build() without it throws
   * IllegalStateException.
   */
  private final class UsageActivitySubcomponentBuilder
      extends UsageActivityInjector.UsageActivitySubcomponent.Builder {
    private UsageActivity usageActivity;

    @Override
    public void a(UsageActivity instance) {
      this.usageActivity = a.b.f.a(instance);
    }

    public UsageActivityInjector.UsageActivitySubcomponent build() {
      if (usageActivity == null) {
        throw new IllegalStateException(UsageActivity.class.getCanonicalName() + " must be set");
      }
      return new UsageActivitySubcomponentImpl(this);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Per-activity graph for UsageActivity. The presenter is exposed as
   * UsageContract.UsagePresenterContract.
   */
  private final class UsageActivitySubcomponentImpl
      implements UsageActivityInjector.UsageActivitySubcomponent {

    private Provider<UsagePresenter> usageViewModelProvider;

    private Provider<UsageContract.UsagePresenterContract> usagePresenterProvider;

    private UsageActivitySubcomponentImpl(UsageActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The factory is created first, then wrapped into the provider that setPresenter reads.
     */
    private void initialize(final UsageActivitySubcomponentBuilder builder) {
      this.usageViewModelProvider =
          UsagePresenter_Factory.create(AppComponent.this.repository);

      this.usagePresenterProvider =
          a.b.b_2.a(usageViewModelProvider);
    }

    @Override
    public void a(UsageActivity activity) {
      injectUsageActivity(activity);
    }

    private UsageActivity injectUsageActivity(UsageActivity instance) {
      a.a.a.b_2.a(instance, a.a.f.a(Collections.emptyMap()));
      a.a.a.b_2.b(instance, a.a.f.a(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, usagePresenterProvider.get());
      return instance;
    }
  }
}
