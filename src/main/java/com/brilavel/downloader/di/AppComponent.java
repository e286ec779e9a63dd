/*
 * Wires the app's object graph with Dagger. A Builder takes the Application, and the component
 * builds memoized providers for the API gateway, the raw-resource source, the preference store,
 * the database, and the DataHelper built from them. Injecting the application fills in its
 * dispatching injectors and, for MapsApplication, the shared repository. Each of five activity
 * classes maps to a provider of a fresh subcomponent builder. When an activity is injected, its
 * subcomponent makes a presenter from the shared repository and hands it over through
 * PresenterInjector. initialize must finish before any inject call, since every injection reads
 * the providers it sets.
 */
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
import com.brilavel.downloader.model.DataHelper;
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

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The activity subcomponents are non-static inner classes, so they read repository from the
 * enclosing component instead of receiving it through their builders.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * Providers wrapped in DoubleCheck create their object on the first get and return that same
   * object afterwards, giving one instance per component; application instead wraps the instance
   * already passed to the Builder.
   */
  private Provider<RetrofitGateway> apiService;
  private Provider<Application> application;
  private Provider<DataHelper> repository;
  private Provider<RawResourceSource> localSource;
  private Provider<SharedPreferenceStore> preferenceStore;
  private Provider<ContentStoreImpl> database;

  /**
   * Each builder provider returns a new builder on every get, so each injected activity gets its
   * own subcomponent and therefore its own presenter.
   */
  private Provider<SplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<MainActivityInjector.MainActivitySubcomponent.Builder> mainSubcomponentBuilderProvider;

  private Provider<MapActivityInjector.MapActivitySubcomponent.Builder> mapSubcomponentBuilder;

  private Provider<MoreActivityInjector.MoreActivitySubcomponent.Builder> moreSubcomponentBuilder;

  private Provider<UsageActivityInjector.UsageActivitySubcomponent.Builder>
      usageSubcomponentBuilder;

  /**
   * Reached only from Builder.build, which has already verified that an Application was supplied.
   */
  private AppComponent(Builder builder) {
    initialize(builder);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: application is assigned before the three providers that read it, and
   * repository comes last because it captures apiService, localSource, preferenceStore and
   * database; reading any of those fields before assignment would hand null to its factory.
   */
  private void initialize(final Builder builder) {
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

    // The gateway factory takes no inputs; DoubleCheck turns it into a lazily created single
    // instance.
    this.apiService = DoubleCheck.provider(RetrofitGatewayFactory.factory());
    this.application = InstanceFactory.create(builder.application);
    // The raw cast reinterprets Provider<Application> as Provider<Context>, because generic
    // Provider is invariant; the value it yields is an Application, which is a Context.
    this.localSource = DoubleCheck.provider(RawResourceSourceFactory.create((Provider<Context>) (Provider) this.application));
    // The preference store and the database each pair the application context with a name taken
    // from its own name provider.
    this.preferenceStore = DoubleCheck.provider(SharedPreferenceStoreFactory.create((Provider<Context>) (Provider) application,
        PrefsNameProvider.create()));
    this.database = DoubleCheck.provider(ContentStoreFactory.create((Provider<Context>) (Provider) application,
        DatabaseNameProvider.create()));
    // This DataHelper is the repository shared by the application and every presenter; because it
    // is memoized, the first get also pulls its four collaborators, and every later get reuses the
    // same object.
    this.repository = DoubleCheck.provider((Provider) DataHelperFactory.create((Provider<ApiGateway>) (Provider) apiService,
        (Provider<LocalSource>) (Provider) localSource,
        (Provider<PreferenceStore>) (Provider) preferenceStore,
        (Provider<ContentStore>) (Provider) database));
  }

  @Override
  public void inject(DaggerApplication application) {
    injectDispatchingInjectors(application);
  }

  @Override
  public void inject(MapsApplication application) {
    injectMapsApplication(application);
  }

  /**
   * The activity map is keyed by activity class and holds the five builder providers, sized to
   * match. The broadcast receiver, fragment, service and content provider injectors receive empty
   * maps, so none of those types has an entry to inject from.
   */
  private DaggerApplication injectDispatchingInjectors(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5)
        .put(MainActivity.class, mainSubcomponentBuilderProvider)
        .put(SplashActivity.class, splashActivitySubcomponentBuilderProvider)
        .put(MapActivity.class, mapSubcomponentBuilder)
        .put(MoreActivity.class, moreSubcomponentBuilder)
        .put(UsageActivity.class, usageSubcomponentBuilder)
        .build()));
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    // Runs only after all five injector fields are assigned, and records in the application that
    // its injection has been done.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Repeats the dispatching setup of injectDispatchingInjectors and then adds the repository, so
   * any change to the activity map has to be made in both methods.
   */
  private MapsApplication injectMapsApplication(MapsApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(5)
        .put(MainActivity.class, mainSubcomponentBuilderProvider)
        .put(SplashActivity.class, splashActivitySubcomponentBuilderProvider)
        .put(MapActivity.class, mapSubcomponentBuilder)
        .put(MoreActivity.class, moreSubcomponentBuilder)
        .put(UsageActivity.class, usageSubcomponentBuilder)
        .build()));

    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectSetInjected(instance);

    // This get builds the DataHelper and its dependencies if no earlier call has, so the
    // application holds the same instance the presenters later receive.
    MapsApplicationMembersInjector.injectRepository(instance, repository.get());

    return instance;
  }

  /**
   * Collects the one required input. setApplication fails at once on null through checkNotNull,
   * and build throws IllegalStateException if it was never called; for example, builder().build()
   * fails with the message that android.app.Application must be set.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    /**
     * The interface entry point delegates so that both setters share the null check and return
     * this for chaining.
     */
    @Override
    public ApplicationComponent.Builder application(Application application) {
      return setApplication(application);
    }

    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Guards against a missing setApplication call; only after this check does the component
      // constructor run initialize.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }
  }

  /**
   * build refuses to create a subcomponent until seedInstance has supplied a non-null
   * SplashActivity, so the seed step must come first.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityInjector.SplashActivitySubcomponent.Builder {
    private SplashActivity splashActivity;

    @Override
    public void seedInstance(SplashActivity activity) {
      // A null activity is rejected here, so the null check in build catches only a builder whose
      // seedInstance was never called.
      this.splashActivity = Preconditions.checkNotNull(activity);
    }

    public SplashActivityInjector.SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public void seedInstance(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }

    public MainActivityInjector.MainActivitySubcomponent build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * Each instance serves one SplashActivity injection; the presenter it holds depends on the
   * repository shared across the whole app.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.SplashPresenterContract> splashPresenterHolderProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The factory makes a new SplashPresenter on each get; wrapping it in DoubleCheck makes every
     * get on the holder return the first one, and the raw cast lets it be exposed as the contract
     * type.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashPresenterProvider =
          SplashPresenter_Factory.create(AppComponent.this.repository);

      this.splashPresenterHolderProvider =
          DoubleCheck.provider((Provider) splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Gives the activity both fragment injectors with empty maps, so no fragment types are
     * registered, then passes the memoized presenter through PresenterInjector.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // Because the holder is memoized, repeated injections through this same subcomponent would
      // hand over the identical presenter rather than a new one.
      PresenterInjector.setPresenter(instance, splashPresenterHolderProvider.get());
      return instance;
    }
  }

  /**
   * Follows the splash subcomponent's structure, producing a MainPresenter exposed as
   * MainContract.Presenter.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityInjector.MainActivitySubcomponent {
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract.Presenter> mainPresenterHolderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter factory reads the app-wide repository provider, and DoubleCheck keeps one
     * presenter per subcomponent.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainPresenterProvider =
          MainPresenter_Factory.create(AppComponent.this.repository);

      this.mainPresenterHolderProvider =
          DoubleCheck.provider((Provider) mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Both fragment injectors are empty, then the single presenter from this subcomponent is set
     * on the activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, mainPresenterHolderProvider.get());
      return instance;
    }
  }

  /**
   * Builds the map subcomponent under the same rule: seedInstance with a non-null MapActivity
   * before build, or build throws IllegalStateException.
   */
  private final class MapActivitySubcomponentBuilder
      extends MapActivityInjector.MapActivitySubcomponent.Builder {
    private MapActivity mapActivity;

    @Override
    public void seedInstance(MapActivity activity) {
      this.mapActivity = Preconditions.checkNotNull(activity);
    }

    public MapActivityInjector.MapActivitySubcomponent build() {
      if (mapActivity == null) {
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponentImpl(this);
    }
  }

  /**
   * Supplies a MapPresenter, created from the shared repository, as the map activity's
   * MapContract.Presenter.
   */
  private final class MapActivitySubcomponentImpl
      implements MapActivityInjector.MapActivitySubcomponent {

    private Provider<MapPresenter> mapViewModelProvider;

    private Provider<MapContract.Presenter> mapPresenterProvider;

    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The first get on mapPresenterProvider creates the presenter, and later gets within this
     * subcomponent reuse it.
     */
    private void initialize(final MapActivitySubcomponentBuilder builder) {
      this.mapViewModelProvider =
          MapPresenter_Factory.create(AppComponent.this.repository);

      this.mapPresenterProvider =
          DoubleCheck.provider((Provider) mapViewModelProvider);
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * The map activity registers no fragment types; its presenter is passed in last through
     * PresenterInjector.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, mapPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule for the more screen: seedInstance with a non-null MoreActivity must precede
   * build.
   */
  private final class MoreActivitySubcomponentBuilder
      extends MoreActivityInjector.MoreActivitySubcomponent.Builder {
    private MoreActivity moreActivity;

    @Override
    public void seedInstance(MoreActivity activity) {
      this.moreActivity = Preconditions.checkNotNull(activity);
    }

    public MoreActivityInjector.MoreActivitySubcomponent build() {
      if (moreActivity == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreActivitySubcomponentImpl(this);
    }
  }

  /**
   * Supplies a MorePresenter, built from the shared repository, as the activity's
   * MoreContract.Presenter.
   */
  private final class MoreActivitySubcomponentImpl
      implements MoreActivityInjector.MoreActivitySubcomponent {

    private Provider<MorePresenter> moreViewModelProvider;

    private Provider<MoreContract.Presenter> morePresenterProvider;

    private MoreActivitySubcomponentImpl(MoreActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The raw cast on the DoubleCheck line lets the concrete presenter provider be stored as the
     * contract-typed provider.
     */
    private void initialize(final MoreActivitySubcomponentBuilder builder) {
      this.moreViewModelProvider =
          MorePresenter_Factory.create(AppComponent.this.repository);

      this.morePresenterProvider =
          DoubleCheck.provider((Provider) moreViewModelProvider);
    }

    @Override
    public void inject(MoreActivity activity) {
      injectMoreActivity(activity);
    }

    /**
     * Both fragment injectors stay empty, then the memoized presenter is set on the activity.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, morePresenterProvider.get());
      return instance;
    }
  }

  /**
   * The usage builder enforces the same order: seedInstance with a non-null UsageActivity, then
   * build.
   */
  private final class UsageActivitySubcomponentBuilder
      extends UsageActivityInjector.UsageActivitySubcomponent.Builder {
    private UsageActivity usageActivity;

    @Override
    public void seedInstance(UsageActivity instance) {
      this.usageActivity = Preconditions.checkNotNull(instance);
    }

    public UsageActivityInjector.UsageActivitySubcomponent build() {
      if (usageActivity == null) {
        throw new IllegalStateException(UsageActivity.class.getCanonicalName() + " must be set");
      }
      return new UsageActivitySubcomponentImpl(this);
    }
  }

  /**
   * Supplies a UsagePresenter, built from the shared repository, as the activity's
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
     * The factory would create a fresh presenter per get, so the DoubleCheck wrapper is what keeps
     * a single presenter for this subcomponent.
     */
    private void initialize(final UsageActivitySubcomponentBuilder builder) {
      this.usageViewModelProvider =
          UsagePresenter_Factory.create(AppComponent.this.repository);

      this.usagePresenterProvider =
          DoubleCheck.provider((Provider) usageViewModelProvider);
    }

    @Override
    public void inject(UsageActivity activity) {
      injectUsageActivity(activity);
    }

    /**
     * Same injection order as the other activities: empty support and framework fragment injectors
     * first, then the presenter from this subcomponent.
     */
    private UsageActivity injectUsageActivity(UsageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      PresenterInjector.setPresenter(instance, usagePresenterProvider.get());
      return instance;
    }
  }
}
