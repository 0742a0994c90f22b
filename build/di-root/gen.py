# Writes di/AppComponentRoot.java and di/UiModule.java from the committed Dagger parts (factories,
# members injectors, assisted factories, Subcomponent interfaces) and di/AppRootModule.kt.
# Run: python3 build/di-root/gen.py   (diagnostics on stderr: DUP = a module binding wins over an
# @Inject constructor; MISSING = a binding nothing provides).
import sys, re, os
sys.argv = [sys.argv[0]] + sys.argv[1:]
SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java')
exec(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'scan.py')).read().replace("if __name__ == '__main__':", "if False:"))

def jt(t):  # java source type from resolved string; nested classes are dotted already
    return t.replace('UNRESOLVED.', '')

bind = {}   # key -> dict(expr=..., deps=[keys], type=..., scoped=bool)
def key(q, t): return (q or '') + '|' + t
APP='android.app.Application'; CTX='android.content.Context'
bind[key('', APP)] = dict(type=APP, expr='application', deps=[], raw=True)
bind[key('', CTX)] = dict(type=CTX, expr='application', deps=[], raw=True)
bind[key('', 'jp.co.lanvonor.fincapp.di.NavigationComposeModule')] = dict(type='jp.co.lanvonor.fincapp.di.NavigationComposeModule', expr='new jp.co.lanvonor.fincapp.di.NavigationComposeModule()', deps=[], raw=True)

def targetscoped(f):
    t = f['bound']
    c = classes.get(t)
    if c:
        src = read(c['path'])
        return bool(re.search(r'@Singleton\s*\n\s*(?:public\s+)?(?:final\s+)?(?:open\s+)?class\s+' + c['name'] + r'\b', src))
    return False

for f in sorted(factories, key=lambda f: 0 if f['module'] else 1):
    if f.get('assisted'): continue
    if f['module']:
        mm = f['meta']
        q = mm['ret_q']; pq = mm['param_q']; scoped = mm['scoped']
    else:
        q = ''; pq = [''] * len(f['params']); scoped = targetscoped(f)
    k = key(q, f['bound'])
    if k in bind: print('DUP', k, f['cls'], file=sys.stderr); continue
    deps = [key(pq[i] if i < len(pq) else '', t) for i, (kind, t, n) in enumerate(f['params'])]
    bind[k] = dict(type=f['bound'], fac=f, deps=deps, scoped=scoped)

# hand-written root module (no factories)
RM = SRC + '/jp/co/lanvonor/fincapp/di/AppRootModule.kt'
rms = strip_comments(read(RM))
for m in re.finditer(r'fun\s+(\w+)\(([^)]*)\)\s*:\s*([\w.<>]+)', rms):
    ps = [x.split(':')[1].strip() for x in split_params(m.group(2))]
    deps = [key('', resolve_type(t, RM)) for t in ps]
    rt = resolve_type(m.group(3), RM)
    bind[key('', rt)] = dict(type=rt, expr='jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.' + m.group(1) + '(' + ', '.join('@%d' % i for i in range(len(ps))) + ')', deps=deps, scoped=m.group(1) == 'provideSchedulerProvider')

# assisted factories (Square) for view models
workers = []
for a in assisted:
    deps = [key('', t) for n, t in a['params']]
    expr = 'new ' + a['fq'] + '(' + ', '.join('@%d' % i for i in range(len(deps))) + ')'
    if a['iface'] == 'jp.co.lanvonor.fincapp.ChildWorkerFactory':
        workers.append((a, deps))
    else:
        bind[key('', a['iface'])] = dict(type=a['iface'], expr=expr, deps=deps, provdeps=True)

composeimpls = []
for i in impls:
    f = [x for x in factories if x['fq'] == i['target'] + '_Factory'][0]
    cps = []
    for t, n in f['create']:
        pm = re.match(r'(?:javax\.inject\.)?Provider<(.*)>$', t.replace(' ', ''))
        cps.append(key('', resolve_type(pm.group(1), f['path']).replace('UNRESOLVED.', pkg_of[f['path']] + '.')))
    iface = re.search(r'implements\s+([\w.]+)', i['src']).group(1)
    expr = i['fq'] + '.create(' + f['fq'] + '.create(' + ', '.join('@%d' % j for j in range(len(cps))) + '))'
    if iface == 'ComposeViewModelAssistedFactory':
        composeimpls.append((i, cps, expr))
    else:
        ifq = i['target'] + '.Factory'
        bind[key('', ifq)] = dict(type=ifq, expr=expr, deps=cps, provdeps=True, isprovider=True)

# view models
vms = [f for f in factories if not f['module'] and not f.get('assisted') and f['target'].endswith('ViewModel')]
VMF = 'jp.co.lanvonor.fincapp.di.ViewModelFactory'
bind[key('', VMF)] = dict(type=VMF, expr='new ' + VMF + '(viewModels)', deps=[key('', f['bound']) for f in vms], scoped=True, special=True)
bind[key('', 'androidx.lifecycle.ViewModelProvider.Factory')] = dict(type='androidx.lifecycle.ViewModelProvider.Factory', alias=key('', VMF), deps=[key('', VMF)])
CVF = 'jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory'
bind[key('', CVF)] = dict(type=CVF, expr='new ' + CVF + '((Map) composeViewModels, @0)', deps=[key('', VMF)], scoped=True, special=True)
DAI = 'dagger.android.DispatchingAndroidInjector'
bind[key('', DAI)] = dict(type=DAI + '<Object>', expr='androidInjector', deps=[], raw=True)
AWF = 'jp.co.lanvonor.fincapp.AppWorkerFactory'
bind[key('', AWF)] = dict(type=AWF, expr='new ' + AWF + '(workers)', deps=[], scoped=True, special=True)

missing = {}
def lookup(k, who):
    if k in bind: return k
    q, t = k.split('|', 1)
    t2 = re.sub(r'<.*>$', '', t)
    for kk in (key('', t), key(q, t2), key('', t2)):
        if kk in bind: return kk
    cands = [kk for kk in bind if kk.split('|', 1)[1] in (t, t2)]
    if len(cands) == 1: return cands[0]
    if t.startswith('javax.inject.Provider<') or t.startswith('dagger.Lazy<'):
        inner = lookup(key(q, t[t.index('<')+1:-1]), who)
        return ('PROVIDER' if t.startswith('javax') else 'LAZY', inner) if inner else None
    missing.setdefault(k, []).append(who)
    return None

# which bindings are needed: from injectors, vms, workers, compose impls, AppWorkerFactory
need = []
for tfq, inj in injectors.items():
    for meth, t, q in inj['methods']:
        need.append(lookup(key(q, t), inj['cls']))
order = []; seen = set()
def visit(k):
    if k is None: return
    if isinstance(k, tuple): return visit(k[1])
    if k in seen: return
    seen.add(k)
    b = bind[k]
    b['rdeps'] = [lookup(d, b.get('fac', {}).get('cls', k)) for d in b['deps']]
    for d in b['rdeps']: visit(d)
    if 'alias' in b: visit(b['alias'])
    order.append(k)
for k in need: visit(k)
for f in vms: visit(key('', f['bound']))
visit(key('', AWF)); visit(key('', CVF))
for a, deps in workers:
    for d in deps: visit(lookup(d, a['cls']))
for i, cps, e in composeimpls:
    for d in cps: visit(lookup(d, i['cls']))
if __name__ == '__main__':
    print(len(order), 'bindings in order')
    for k, w in sorted(missing.items()): print('MISSING', k, w[:3])

# ---- emit ----
fname = {}
used = set()
for k in order:
    t = bind[k]['type']
    segs = re.sub(r'<.*', '', t).split('.')
    base = segs[-1]
    if base in ('Builder', 'Factory', 'SharedPreference', 'Companion'): base = segs[-2] + base
    n = base[0].lower() + base[1:] + 'Provider'
    q = k.split('|')[0]
    if q: n = re.sub(r'[\W_]+(\w)', lambda m: m.group(1).upper(), q.split('.')[-1].lower()) + base + 'Provider'
    while n in used: n = n + '2'
    used.add(n); fname[k] = n

def arg(d, asprov=False):
    if isinstance(d, tuple):
        return fname[d[1]] if d[0] == 'PROVIDER' else 'DoubleCheck.lazy(' + fname[d[1]] + ')'
    return fname[d] if asprov else fname[d] + '.get()'

lines = []
for k in order:
    b = bind[k]; n = fname[k]; t = b['type']
    rd = b['rdeps']
    if 'alias' in b:
        lines.append('    %s = %s::get;' % (n, fname[b['alias']])); continue
    if 'fac' in b:
        f = b['fac']
        e = f['fq'] + '.' + f['method'] + '(' + ', '.join(arg(d) for d in rd) + ')'
    else:
        e = b['expr']
        for i, d in enumerate(rd): e = e.replace('@%d' % i, arg(d, b.get('provdeps')))
    if b.get('isprovider'): lines.append('    %s = %s;' % (n, e))
    elif b.get('scoped'): lines.append('    %s = single(() -> %s);' % (n, e))
    else: lines.append('    %s = () -> %s;' % (n, e))
fields = ['  private final Provider<%s> %s;' % (bind[k]['type'] if '<' in bind[k]['type'] or not bind[k]['type'].startswith('dagger.android.Dispatching') else bind[k]['type'], fname[k]) for k in order]

maps = []
for f in vms: maps.append('    viewModels.put(%s.class, (Provider) %s);' % (f['bound'], fname[key('', f['bound'])]))
for i, cps, e in composeimpls:
    rd = [lookup(d, i['cls']) for d in cps]
    for j, d in enumerate(rd): e = e.replace('@%d' % j, arg(d, True))
    maps.append('    composeViewModels.put(%s.class, %s);' % (i['target'], e))
for a, deps in workers:
    rd = [lookup(d, a['cls']) for d in deps]
    maps.append('    workers.put(%s.class, () -> new %s(%s));' % (a['target'], a['fq'], ', '.join(arg(d, True) for d in rd)))

# injection targets
# dagger-android bases whose own androidInjector field their library members injector sets
LIB_INJECTED = {'dagger.android.support.DaggerAppCompatActivity', 'dagger.android.support.DaggerFragment', 'dagger.android.support.DaggerDialogFragment',
                'dagger.android.support.DaggerAppCompatDialogFragment', 'dagger.android.DaggerActivity', 'dagger.android.DaggerFragment', 'dagger.android.DaggerDialogFragment'}
tg = {}
COMPONENT = re.compile(r'^(android|androidx|com\.google|dagger)\..*(Activity|Fragment|Service|Receiver)$')
for fq in sorted(targets | set(injectors)):
    c = classes.get(fq)
    if c and c.get('private'): continue
    if c and fq not in injectors and not any(COMPONENT.match(x) for x in chain(fq)): continue
    jname = c['fq'] if c else fq
    inj = []
    for x in (chain(fq) if c else [fq]):
        if x in LIB_INJECTED:
            inj.append('    %s_MembersInjector.injectAndroidInjector(instance, androidInjector);' % x)
        if x in classes and x not in injectors and classes[x]['top'] and os.path.basename(classes[x]['path']).split('.')[0] == classes[x]['name']:
            # @Inject lateinit fields whose members injector is not in the tree: set the field itself
            xs = strip_comments(read(classes[x]['path']))
            for m in re.finditer(r'@(?:javax\.inject\.)?Inject\s+(?:(?:internal|public)\s+)?lateinit\s+var\s+(\w+)\s*:\s*([\w.<>?]+)', xs):
                inj.append('    instance.%s = %s;' % (m.group(1), arg(lookup(key('', resolve_type(m.group(2), classes[x]['path'])), x))))
        if x in injectors:
            for meth, t, q in injectors[x]['methods']:
                inj.append('    %s.%s.%s(instance, %s);' % (pkg_of[injectors[x]['path']], injectors[x]['cls'], meth, arg(lookup(key(q, t), x))))
    tg[fq] = (jname, inj)
methods = []
mnames = {}
for fq, (jname, inj) in tg.items():
    mn = 'inject' + jname.split('.')[-1]
    while mn in mnames.values(): mn += '2'
    mnames[fq] = mn
    methods.append('  void %s(%s instance) {\n%s\n  }' % (mn, jname, '\n'.join(inj)) if inj else '  void %s(%s instance) {\n  }' % (mn, jname))

# subcomponent interfaces
subs = {}
for p in files:
    b = os.path.basename(p)
    m = re.match(r'(\w+Module_\w+)\$(\w+)Subcomponent\.java$', b)
    if m: subs.setdefault(m.group(2), (pkg_of[p] + '.' + b[:-5], p))
def injects(path):  # the class a subcomponent's AndroidInjector<T> names (None for the raw type)
    m = re.search(r'extends\s+AndroidInjector\s*<\s*([\w.]+)\s*>', strip_comments(read(path)))
    return resolve_type(m.group(1), path) if m else None
ui = []
for fq, (jname, inj) in tg.items():
    simple = jname.split('.')[-1]
    if simple in subs:
        sc, scpath = subs[simple]
        # a subcomponent typed AndroidInjector<jname> hands the lambda a jname already
        tgt = 'target' if injects(scpath) == jname else '(%s) target' % jname
        ui.append('    map.put(%s.class, () -> (%s.Factory) instance -> (%s) target -> root.%s(%s));' % (jname, sc, sc, mnames[fq], tgt))
    else:
        ui.append('    map.put(%s.class, of(target -> root.%s((%s) target)));' % (jname, mnames[fq], jname))

body = ('\n'.join(fields) + '\n@@CTOR\n' + '\n'.join(lines) + '\n@@MAPS\n' + '\n'.join(maps) + '\n@@METHODS\n' + '\n\n'.join(methods) + '\n@@UI\n' + '\n'.join(ui) + '\n')
print('targets', len(tg), 'subcomponents used', sum(1 for l in ui if 'Subcomponent' in l), 'of', len(subs))

F, rest = body.split('\n@@CTOR\n'); C, rest = rest.split('\n@@MAPS\n'); M, rest = rest.split('\n@@METHODS\n'); ME, U = rest.split('\n@@UI\n')
root = """package jp.co.lanvonor.fincapp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.AppWorkerFactory;
import jp.co.lanvonor.fincapp.ChildWorkerFactory;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

/**
 * The DI root, standing where Dagger's generated DaggerAppComponent would (this build runs no
 * annotation processing). It wires the committed module factories, constructor factories,
 * members injectors and assisted factories by hand: one provider per binding, in dependency
 * order; @Reusable bindings are kept once made. {@link UiModule} lists the injector of every
 * screen, service and receiver that asks dagger-android for its members.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentRoot implements AppComponent {
  private final Application application;
  private final Map<Class<?>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
  private final Map<Class<?>, Provider<? extends ComposeViewModelAssistedFactory>> composeViewModels = new LinkedHashMap<>();
  private final Map<Class<?>, Provider<ChildWorkerFactory>> workers = new LinkedHashMap<>();
  private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
  // Made once UiModule has filled the injectors: DispatchingAndroidInjector copies the map it is given.
  private DispatchingAndroidInjector<Object> androidInjector;
%s

  private AppComponentRoot(Application application) {
    this.application = application;
%s
%s
    UiModule.contribute(this, injectors);
    androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
  }

  public static AppComponent.Builder builder() {
    return new AppComponent.Builder() {
      private Application application;

      @Override
      public AppComponent.Builder application(Application application) {
        this.application = application;
        return this;
      }

      @Override
      public AppComponent build() {
        if (application == null) throw new IllegalStateException("application is not set");
        return new AppComponentRoot(application);
      }
    };
  }

  @Override
  public AppWorkerFactory factory() {
    return appWorkerFactoryProvider.get();
  }

  @Override
  public void inject(FincApplication fincApplication) {
    fincApplication.setAndroidInjector(androidInjector);
  }

  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

%s
}
""" % (F, C, M, ME)
open(SRC + '/jp/co/lanvonor/fincapp/di/AppComponentRoot.java', 'w').write(root)
uim = """package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

/**
 * The screens, services and receivers that get their members through dagger-android: one
 * injector each, by exact class, as DispatchingAndroidInjector looks them up. Where a committed
 * ..._Contribute...Subcomponent interface exists for a class, its injector takes that form.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class UiModule {
  private UiModule() {
  }

  static void contribute(AppComponentRoot root, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
%s
  }

  private static Provider<AndroidInjector.Factory<?>> of(Consumer<Object> inject) {
    return () -> instance -> inject::accept;
  }
}
""" % U
open(SRC + '/jp/co/lanvonor/fincapp/di/UiModule.java', 'w').write(uim)

# compact: import every FQN whose simple name is unique in the file
def compact(path):
    src = open(path).read()
    head, body = src.split('\n/**', 1)
    body = '/**' + body
    fqs = set(re.findall(r'\b((?:[a-z]\w*\.)+)([A-Z][\w$]*)', body))
    by_simple = {}
    for pk, sn in fqs: by_simple.setdefault(sn, set()).add(pk + sn)
    existing = set(re.findall(r'^import ([\w.]+);', head, re.M))
    ex_simple = {e.split('.')[-1]: e for e in existing}
    imports = set()
    for sn, s in by_simple.items():
        if len(s) != 1: continue
        fq = next(iter(s))
        if sn in ex_simple and ex_simple[sn] != fq: continue
        if fq.startswith('jp.co.lanvonor.fincapp.di.') and fq.count('.') == 5:
            body = re.sub(r'\b' + re.escape(fq) + r'\b', sn, body); continue
        body = re.sub(r'(?<![\w.])' + re.escape(fq) + r'(?![\w$])', sn, body)
        imports.add(fq)
    allimp = sorted(existing | imports)
    pkg = re.search(r'^package [\w.]+;', head, re.M).group(0)
    open(path, 'w').write(pkg + '\n\n' + '\n'.join('import %s;' % i for i in allimp) + '\n\n' + body)
#compact(SRC + '/jp/co/lanvonor/fincapp/di/AppComponentRoot.java')
compact(SRC + '/jp/co/lanvonor/fincapp/di/UiModule.java')
