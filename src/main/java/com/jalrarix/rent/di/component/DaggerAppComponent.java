/*
 * Implements the application's dependency graph. A builder collects the two modules, and
 * AppComponentImpl wires memoizing providers for the network and storage objects once, at
 * construction. Each subcomponent implementation keeps a reference to that root, so its inject
 * methods pull instances from the shared providers. Control goes from builder, to build, to
 * initialize, then through a plus method to a subcomponent, and from its inject to a per-class
 * helper that hands each provided value to a field setter. Every provider is wrapped in
 * DoubleCheck, so each binding is created lazily on its first get and the same object is returned
 * afterward.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.MainActivity;
import com.jalrarix.rent.MainActivity_MembersInjector;
import com.jalrarix.rent.MainFragment;
import com.jalrarix.rent.MainFragment_MembersInjector;
import com.jalrarix.rent.RentApp;
import com.jalrarix.rent.api.RetrofitImpl;
import com.jalrarix.rent.api.RetrofitKtImpl;
import com.jalrarix.rent.di.module.ApiModule;
import com.jalrarix.rent.di.module.ApiModule_ProvideMMKVFactory;
import com.jalrarix.rent.di.module.ApiModule_ProvideOKHttpUtilsFactory;
import com.jalrarix.rent.di.module.ApiModule_ProvideOkHttpClientBuilderFactory;
import com.jalrarix.rent.di.module.ApiModule_ProvideRetrofitFactory;
import com.jalrarix.rent.di.module.ApiModule_ProvideRetrofitImplFactory;
import com.jalrarix.rent.di.module.ApiModule_ProvideRetrofitKtImplImplFactory;
import com.jalrarix.rent.di.module.AppModule;
import com.jalrarix.rent.di.module.AppModule_ProvideApplicationFactory;
import com.jalrarix.rent.repository.CoroutineRepos;
import com.jalrarix.rent.repository.CoroutineRepos_MembersInjector;
import com.jalrarix.rent.repository.Repos;
import com.jalrarix.rent.repository.Repos_MembersInjector;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.index.IndexActivity_MembersInjector;
import com.jalrarix.rent.ui.activity.my.ChangePasswordActivity;
import com.jalrarix.rent.ui.activity.my.ChangePasswordActivity_MembersInjector;
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity;
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity_MembersInjector;
import com.jalrarix.rent.ui.activity.my.SettingActivity;
import com.jalrarix.rent.ui.activity.my.SettingActivity_MembersInjector;
import com.jalrarix.rent.ui.activity.sign.SignInActivity;
import com.jalrarix.rent.ui.activity.sign.SignInActivity_MembersInjector;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity_MembersInjector;
import com.jalrarix.rent.viewmodel.SplashViewModel;
import com.jalrarix.rent.viewmodel.SplashViewModel_MembersInjector;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.tencent.mmkv.MMKV;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  /**
   * Cannot be instantiated; graphs are only made through builder().
   */
  private DaggerAppComponent() {}

  /**
   * Each builder yields an independent graph, because every build creates a new AppComponentImpl
   * with its own providers and therefore its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build throws if this is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build substitutes a default ApiModule when this is unset.
     */
    private ApiModule apiModule;

    private Builder() {}

    /**
     * checkNotNull rejects null here, so a null module fails at this call rather than later in
     * build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default here, so checkBuilderRequirement throws IllegalStateException if
      // appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A caller-supplied ApiModule takes precedence; otherwise a no-argument instance is used.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new AppComponentImpl(appModule, apiModule);
    }
  }

  /**
   * Root graph holding one memoized provider per binding; subcomponents read these fields directly
   * through their root reference.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * This is the root reference handed to every subcomponent.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Application instance from AppModule; only the OkHttpClient binding consumes it.
     */
    private Provider<RentApp> provideApplicationProvider;

    /**
     * Provides an OkHttpClient itself, not a builder. It is built from the application provider
     * and is consumed by Retrofit and SplashViewModel.
     */
    private Provider<OkHttpClient> provideOkHttpClientBuilderProvider;

    /**
     * Single Retrofit instance built on the shared OkHttpClient; both API wrapper providers read
     * it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * OKHttpUtils depends on no other binding here and is created from apiModule alone.
     */
    private Provider<OKHttpUtils> provideOKHttpUtilsProvider;

    /**
     * MMKV also has no dependencies here. It goes to five activities and MainFragment, and all of
     * them receive the same instance.
     */
    private Provider<MMKV> provideMMKVProvider;

    /**
     * Wrapper over the shared Retrofit; injected into IndexActivity and Repos.
     */
    private Provider<RetrofitImpl> provideRetrofitImplProvider;

    /**
     * Wrapper over the same Retrofit; injected only into CoroutineRepos.
     */
    private Provider<RetrofitKtImpl> provideRetrofitKtImplImplProvider;

    /**
     * The modules are used only during initialize and are not kept as fields.
     */
    private AppComponentImpl(AppModule appModule, ApiModule apiModule) {

      initialize(appModule, apiModule);
    }

    /**
     * Providers are assigned in dependency order because each factory receives a provider
     * reference when it is created. For example, the Retrofit factory takes
     * provideOkHttpClientBuilderProvider, so that field must already be non-null. Nothing is
     * instantiated here; DoubleCheck defers every factory call to the first get().
     */
    private void initialize(final AppModule appModule, final ApiModule apiModule) {
      // OKHttpUtils and MMKV take no other provider, so their place in this sequence does not
      // matter.
      this.provideOKHttpUtilsProvider =
          DoubleCheck.provider(ApiModule_ProvideOKHttpUtilsFactory.create(apiModule));
      this.provideMMKVProvider = DoubleCheck.provider(ApiModule_ProvideMMKVFactory.create(apiModule));
      this.provideApplicationProvider =
          DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
      // This begins the chain application, then OkHttpClient, then Retrofit, then the API
      // wrappers. Moving any of these assignments above the one it depends on would pass a null
      // provider into a factory.
      this.provideOkHttpClientBuilderProvider =
          DoubleCheck.provider(
              ApiModule_ProvideOkHttpClientBuilderFactory.create(
                  apiModule, provideApplicationProvider));
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              ApiModule_ProvideRetrofitFactory.create(
                  apiModule, provideOkHttpClientBuilderProvider));
      // Both wrappers receive the one memoized Retrofit instance.
      this.provideRetrofitImplProvider =
          DoubleCheck.provider(
              ApiModule_ProvideRetrofitImplFactory.create(
                  apiModule, provideRetrofitProvider));
      this.provideRetrofitKtImplImplProvider =
          DoubleCheck.provider(
              ApiModule_ProvideRetrofitKtImplImplFactory.create(
                  apiModule, provideRetrofitProvider));
    }

    /**
     * Each plus call builds a new subcomponent that holds only the root reference, so repeated
     * calls are cheap and all share this root's singletons.
     */
    @Override
    public ActivityComponent plusAct() {
      return new ActivityComponentImpl(appComponentImpl);
    }

    @Override
    public ReposComponent plusRepos() {
      return new ReposComponentImpl(appComponentImpl);
    }

    @Override
    public CoroutineReposComponent plusCoroutineRepos() {
      return new CoroutineReposComponentImpl(appComponentImpl);
    }

    @Override
    public FragmentComponent plusFragment() {
      return new FragmentComponentImpl(appComponentImpl);
    }

    @Override
    public ViewModelComponenet plusViewModel() {
      return new ViewModelComponenetImpl(appComponentImpl);
    }
  }

  /**
   * Each overloaded inject is resolved by the argument's static type and forwards to a helper that
   * sets only that activity's fields.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(MainActivity view) {
      injectMainActivity(view);
    }

    @Override
    public void inject(SplashActivity view) {
      injectSplashActivity(view);
    }

    @Override
    public void inject(SignInActivity view) {
      injectSignInActivity(view);
    }

    @Override
    public void inject(ChangeUserActivity view) {
      injectChangeUserActivity(view);
    }

    @Override
    public void inject(IndexActivity view) {
      injectIndexActivity(view);
    }

    @Override
    public void inject(SettingActivity view) {
      injectSettingActivity(view);
    }

    @Override
    public void inject(ChangePasswordActivity view) {
      injectChangePasswordActivity(view);
    }

    /**
     * Helpers call get() at injection time. The first injection of any consumer triggers creation
     * of a singleton, and later injections receive the same object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectOkHttpUtils(instance, appComponentImpl.provideOKHttpUtilsProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectKv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      SignInActivity_MembersInjector.injectMmkv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }

    /**
     * Two separate fields receive MMKV; both get() calls return the same memoized instance.
     */
    private ChangeUserActivity injectChangeUserActivity(ChangeUserActivity instance) {
      ChangeUserActivity_MembersInjector.injectMmkv(instance, appComponentImpl.provideMMKVProvider.get());
      ChangeUserActivity_MembersInjector.injectKv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }

    /**
     * On first use, fetching RetrofitImpl here forces the whole application, OkHttpClient and
     * Retrofit chain to be built.
     */
    private IndexActivity injectIndexActivity(IndexActivity instance) {
      IndexActivity_MembersInjector.injectOkHttpUtils(instance, appComponentImpl.provideOKHttpUtilsProvider.get());
      IndexActivity_MembersInjector.injectRetrofitImpl(instance, appComponentImpl.provideRetrofitImplProvider.get());
      IndexActivity_MembersInjector.injectKv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectOkHttpUtils(instance, appComponentImpl.provideOKHttpUtilsProvider.get());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectMmkv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }
  }

  /**
   * Gives Repos the same RetrofitImpl instance that IndexActivity receives.
   */
  private static final class ReposComponentImpl implements ReposComponent {
    private final AppComponentImpl appComponentImpl;

    private final ReposComponentImpl reposComponentImpl = this;

    private ReposComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Repos repos) {
      injectRepos(repos);
    }

    private Repos injectRepos(Repos instance) {
      Repos_MembersInjector.injectRetrofitImpl(instance, appComponentImpl.provideRetrofitImplProvider.get());
      return instance;
    }
  }

  /**
   * Supplies RetrofitKtImpl, not RetrofitImpl, to the CoroutineRepos setter named
   * injectRetrofitImpl.
   */
  private static final class CoroutineReposComponentImpl implements CoroutineReposComponent {
    private final AppComponentImpl appComponentImpl;

    private final CoroutineReposComponentImpl coroutineReposComponentImpl = this;

    private CoroutineReposComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CoroutineRepos repository) {
      injectCoroutineRepos(repository);
    }

    private CoroutineRepos injectCoroutineRepos(CoroutineRepos instance) {
      CoroutineRepos_MembersInjector.injectRetrofitImpl(instance, appComponentImpl.provideRetrofitKtImplImplProvider.get());
      return instance;
    }
  }

  /**
   * Covers only MainFragment; its MMKV is the same instance the activities receive.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(MainFragment activity) {
      injectMainFragment(activity);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectKv(instance, appComponentImpl.provideMMKVProvider.get());
      return instance;
    }
  }

  /**
   * Gives SplashViewModel the shared OkHttpClient, which is the same client Retrofit was built on.
   */
  private static final class ViewModelComponenetImpl implements ViewModelComponenet {
    private final AppComponentImpl appComponentImpl;

    private final ViewModelComponenetImpl viewModelComponenetImpl = this;

    private ViewModelComponenetImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(SplashViewModel viewModel) {
      injectSplashViewModel(viewModel);
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectOkHttpClient(instance, appComponentImpl.provideOkHttpClientBuilderProvider.get());
      return instance;
    }
  }
}
