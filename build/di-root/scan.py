import os, re, sys, json, glob
ROOT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java')
files = {}
for dp, dn, fn in os.walk(ROOT):
    for f in fn:
        if f.endswith('.java') or f.endswith('.kt'):
            files[os.path.join(dp, f)] = None

def read(p):
    if files.get(p) is None:
        files[p] = open(p, encoding='utf-8', errors='replace').read()
    return files[p]

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    s = re.sub(r'//[^\n]*', '', s)
    return s

# index: simple class name -> set of FQNs (top-level declared types, by filename + declarations)
decl = {}
pkg_of = {}
for p in files:
    s = read(p)
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    pkg_of[p] = pkg
    for m in re.finditer(r'(?:class|interface|object|enum class|enum)\s+(\w+)', strip_comments(s)):
        decl.setdefault(m.group(1), set()).add(pkg + '.' + m.group(1))

def imports_of(p):
    s = read(p)
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M):
        fq = m.group(1); alias = m.group(2) or fq.split('.')[-1]
        imp[alias] = fq
    return imp

JL = set('Object String Integer Long Boolean Double Float Short Byte Character Void Class Iterable Comparable Number Runnable Throwable Exception'.split())
def resolve_type(t, p):
    imp = imports_of(p); pkg = pkg_of[p]
    def rep(m):
        tok = m.group(0)
        first = tok.split('.')[0]
        rest = tok[len(first):]
        if first in imp: return imp[first] + rest
        if first in JL: return 'java.lang.' + tok
        if first in ('int','long','boolean','double','float','short','byte','char','void','extends','super'): return tok
        if first[0].islower(): return tok  # already qualified
        # same package
        cand = pkg + '.' + first
        if first in decl and cand in decl[first]: return cand + rest
        return 'UNRESOLVED.' + tok
    return re.sub(r'[A-Za-z_][\w]*(?:\.[A-Za-z_]\w*)*', rep, t.replace(' ', ''))

def split_params(s):
    out=[]; depth=0; cur=''
    for ch in s:
        if ch=='<': depth+=1
        elif ch=='>': depth-=1
        if ch==',' and depth==0: out.append(cur); cur=''
        else: cur+=ch
    if cur.strip(): out.append(cur)
    return [x.strip() for x in out]

def parse_param(x):
    x = re.sub(r'@\w+(\([^)]*\))?\s*', '', x).replace('final ','').strip()
    # type name
    m = re.match(r'(.*\S)\s+(\w+)$', x, re.S)
    return (m.group(1).strip(), m.group(2)) if m else (x, '')

def find_method(src, name):
    m = re.search(r'public\s+static\s+(?:<[^>]*>\s*)?[\w.<>?,\s\[\]]+?\s+' + name + r'\s*\(([^)]*)\)', src, re.S)
    return m

factories = []
for p in list(files):
    fn = os.path.basename(p)
    if not fn.endswith('Factory.java') or fn.endswith('_AssistedFactory.java') or fn.endswith('_Factory_Impl.java'): continue
    src = strip_comments(read(p))
    cls = fn[:-5]
    m = re.search(r'class\s+' + re.escape(cls) + r'(?:<[^>]*>)?\s+implements\s+Factory<(.*?)>\s*\{', src, re.S)
    bound = m.group(1) if m else None
    modm = re.match(r'(\w+Module)_(\w+)Factory$', cls)
    ismod = bool(modm) and '/di/' in p
    statics = [(mm.group(1), mm.group(2), mm.group(3)) for mm in re.finditer(r'public\s+static\s+(?:<[^>]*>\s*)?([\w.<>?,\s\[\]]+?)\s+(\w+)\s*\(([^)]*)\)', src, re.S)]
    cands = [x for x in statics if x[1] != 'create']
    if not cands: print('NOSTATIC', cls, file=sys.stderr); continue
    ret, meth, ps = cands[0]
    params = []
    for t, n in [parse_param(x) for x in split_params(ps)]:
        params.append(('V', resolve_type(t, p), n))
    cm = [x for x in statics if x[1] == 'create']
    cparams = [parse_param(x) for x in split_params(cm[0][2])] if cm else None
    f = dict(cls=cls, fq=pkg_of[p] + '.' + cls, path=p, bound=resolve_type(bound or ret, p), params=params,
             method=meth, module=modm.group(1) if ismod else None, create=cparams)
    if not ismod:
        f['target'] = cls[:-len('_Factory')]
        f['assisted'] = bound is None
    factories.append(f)

if __name__ == '__main__':
    unb = [f for f in factories if f['bound'] is None]
    print(len(factories), 'factories;', sum(1 for f in factories if f['module']), 'module;', 'no bound:', [f['cls'] for f in unb])
    bad = [(f['cls'], x) for f in factories for x in f['params'] if 'UNRESOLVED' in x[1] or x[0]=='V']
    for b in bad: print('PARAM', b)
    for f in factories:
        if f['bound'] and 'UNRESOLVED' in f['bound']: print('BOUND', f['cls'], f['bound'])

# fix unresolved bound/params: assume the factory's own package
for f in factories:
    pk = pkg_of[f['path']]
    if f['bound'] and 'UNRESOLVED.' in f['bound']:
        f['bound'] = f['bound'].replace('UNRESOLVED.', pk + '.')
    if not f['module'] and f['bound'] is None:
        f['bound'] = pk + '.' + f['target']
    f['params'] = [(k, t.replace('UNRESOLVED.', pk + '.'), n) for k, t, n in f['params']]
    f['bound'] = f['bound'].replace('UNRESOLVED.', pk + '.')

# module metadata
modsrc = {}
for p in files:
    b = os.path.basename(p)
    if b.split('.')[0].endswith('Module') and '/di/' in p:
        modsrc[b.split('.')[0]] = strip_comments(read(p))

def qual_of(text):
    m = re.search(r'@Named\(\s*"([^"]*)"\s*\)', text)
    if m: return m.group(1)
    m = re.search(r'@Named\(\s*([\w.]+)\s*\)', text)
    if m: return 'CONST:' + m.group(1)
    return ''

def module_meta(mod, meth):
    s = modsrc.get(mod)
    if s is None: return None
    m = re.search(r'(?:fun|public\s+(?:static\s+)?(?:final\s+)?[\w.<>]+)\s+' + meth + r'\s*\(', s)
    if not m: return None
    # annotations above
    before = s[:m.start()].rstrip().split('\n')
    ann = []
    for line in reversed(before):
        l = line.strip()
        if l.startswith('@') or l == '' : ann.append(l); continue
        break
    # params
    i = m.end(); depth = 1; j = i
    while depth:
        if s[j] == '(': depth += 1
        elif s[j] == ')': depth -= 1
        j += 1
    ps = split_params(s[i:j-1])
    return dict(ret_q=qual_of(' '.join(ann)), scoped=any(a.startswith('@Reusable') or a.startswith('@Singleton') for a in ann),
                param_q=[qual_of(x) for x in ps], nparams=len(ps))

for f in factories:
    if f['module']:
        mm = module_meta(f['module'], f.get('method') or '')
        f['meta'] = mm
        if mm is None: print('NO META', f['cls'], f.get('method'), file=sys.stderr)
        else:
            np = len(f['params'])
            if np != mm['nparams']: print('PARAM COUNT', f['cls'], np, mm['nparams'], file=sys.stderr)
    else:
        # scope on target class
        tsrc = None
        for p in files:
            pass
if __name__ == '__main__':
    got = set(f['cls'] for f in factories)
    for p in files:
        b=os.path.basename(p)
        if '/di/' in p and b.endswith('Factory.java') and b[:-5] not in got: print('MISSED', b)

# members injectors
injectors = {}  # target fq -> list of (method, type)
for p in files:
    fn = os.path.basename(p)
    if not fn.endswith('_MembersInjector.java'): continue
    src = strip_comments(read(p))
    tgt = pkg_of[p] + '.' + fn[:-len('_MembersInjector.java')]
    lst = []
    for m in re.finditer(r'public\s+static\s+void\s+(inject\w+)\s*\(([^)]*)\)', src, re.S):
        ps = [parse_param(x) for x in split_params(m.group(2))]
        if len(ps) != 2: print('INJ?', fn, m.group(1), file=sys.stderr); continue
        lst.append((m.group(1), resolve_type(ps[1][0], p).replace('UNRESOLVED.', pkg_of[p] + '.'), qual_of(m.group(2))))
    injectors[tgt] = dict(path=p, cls=fn[:-5], methods=lst)

# assisted factories (Square AssistedInject): ctor raw providers, casts in create
assisted = []
for p in files:
    fn = os.path.basename(p)
    if not fn.endswith('_AssistedFactory.java'): continue
    src = strip_comments(read(p))
    cls = fn[:-5]
    im = re.search(r'implements\s+([\w.]+)', src)
    ctor = re.search(cls + r'\s*\(([^)]*)\)\s*\{', src)
    cps = [parse_param(x) for x in split_params(ctor.group(1))] if ctor else []
    names = [n for t, n in cps]
    types = []
    for t, n in cps:
        pm = re.match(r'Provider<(.*)>$', t.replace(' ', ''))
        if pm: types.append(resolve_type(pm.group(1), p).replace('UNRESOLVED.', pkg_of[p] + '.')); continue
        mm = re.search(r'\(\s*([\w.<>]+)\s*\)\s*(?:this\.)?' + n + r'\.get\(\)', src)
        types.append(resolve_type(mm.group(1), p).replace('UNRESOLVED.', pkg_of[p] + '.') if mm else None)
    assisted.append(dict(cls=cls, fq=pkg_of[p] + '.' + cls, target=pkg_of[p] + '.' + cls[:-len('_AssistedFactory')],
                         iface=resolve_type(im.group(1), p) if im else None, params=list(zip(names, types))))

impls = []
for p in files:
    fn = os.path.basename(p)
    if fn.endswith('_Factory_Impl.java'):
        impls.append(dict(cls=fn[:-5], fq=pkg_of[p] + '.' + fn[:-5], target=pkg_of[p] + '.' + fn[:-len('_Factory_Impl.java')],
                          src=strip_comments(read(p))))
if __name__ == '__main__':
    print(len(injectors), 'injectors', sum(len(v['methods']) for v in injectors.values()), 'fields')
    for a in assisted: print('ASSIST', a['cls'], a['iface'], a['params'])
    for i in impls: print('IMPL', i['cls'], re.search(r'implements\s+([\w.]+)', i['src']).group(1))

# class hierarchy: fq -> (super fq or name, abstract, path)
classes = {}
for p in files:
    if p.endswith('_MembersInjector.java') or p.endswith('Factory.java'): continue
    src = strip_comments(read(p)); pk = pkg_of[p]
    isk = p.endswith('.kt')
    if isk:
        for m in re.finditer(r'^([ \t]*)((?:(?:public|internal|private|open|abstract|sealed|data|inner)\s+)*)class\s+(\w+)(?:<[^>{]*>)?\s*(?:(?:@\w+\s*)*(?:private|internal|public|protected)?\s*constructor\s*)?(\([^{]*?\))?\s*:\s*([\w.]+)', src, re.M):
            mods = m.group(2); name = m.group(3); sup = m.group(5)
            indent = len(m.group(1).expandtabs())
            classes.setdefault(pk + '.' + name, dict(sup=resolve_type(sup, p), abstract=('abstract' in mods or 'sealed' in mods), path=p, top=indent == 0, name=name, private='private' in mods))
    else:
        for m in re.finditer(r'^([ \t]*)((?:(?:public|private|protected|static|final|abstract)\s+)*)class\s+(\w+)(?:<[^>{]*>)?\s+extends\s+([\w.]+)', src, re.M):
            mods = m.group(2); name = m.group(3)
            indent = len(m.group(1).expandtabs())
            classes.setdefault(pk + '.' + name, dict(sup=resolve_type(m.group(4), p), abstract='abstract' in mods, path=p, top=indent == 0, name=name, private='private' in mods))
# nested class FQN fix: if not top, try Outer.Name from file name
for fq, c in list(classes.items()):
    if not c['top']:
        outer = os.path.basename(c['path']).split('.')[0]
        c['fq'] = pkg_of[c['path']] + '.' + outer + '.' + c['name']
        c['static_ok'] = 'static' in read(c['path']) or c['path'].endswith('.kt')
    else:
        c['fq'] = fq

def chain(fq):
    out = []
    seen = set()
    while fq in classes and fq not in seen:
        seen.add(fq); out.append(fq); fq = classes[fq]['sup']
    out.append(fq)
    return out

DAGGER_BASES = {'dagger.android.support.DaggerAppCompatActivity', 'dagger.android.support.DaggerFragment', 'dagger.android.support.DaggerDialogFragment',
                'dagger.android.DaggerActivity', 'dagger.android.DaggerService', 'dagger.android.DaggerBroadcastReceiver', 'dagger.android.DaggerIntentService',
                'dagger.android.support.DaggerAppCompatDialogFragment', 'dagger.android.DaggerFragment', 'dagger.android.DaggerDialogFragment', 'dagger.android.support.DaggerBottomSheetDialogFragment'}
injecting = set()
for p in files:
    src = read(p)
    if re.search(r'AndroidInjection\.inject\(|AndroidSupportInjection\.inject\(', src):
        for fq, c in classes.items():
            if c['path'] == p: injecting.add(fq)
targets = set()
for fq, c in classes.items():
    if c['abstract']: continue
    ch = chain(fq)
    if any(x in injecting for x in ch) or any(x in DAGGER_BASES for x in ch) or fq in injectors:
        targets.add(fq)
if __name__ == '__main__':
    print(len(targets), 'targets')
    print('injectors not target:', [t for t in injectors if t not in targets])
    print('unresolved dagger bases:', sorted(set(x for fq in targets for x in chain(fq) if 'Dagger' in x and x not in DAGGER_BASES)))
