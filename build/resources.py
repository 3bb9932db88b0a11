#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Fills target/src-main with src/main/java less the files listed in build/excluded.txt, plus stubs/.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go
   into target/classes (test AARs: target/test-classes), their res/ is rewritten so that Debian's
   aapt (aapt1) reads it (BUILD-NOTES section 3).
3. Derives public.xml from the folded R records (com/quarolia/zsdksyxj/R.java, com/common/pay/R.java)
   so that aapt gives every recorded name its recorded id. anim and attr are not pinned: aapt1 must
   make attr the first type. A recorded name that src/main/res does not define gets a plain
   generated stand-in, so that the pinned table is complete.
4. Runs aapt, writes the generated R for the app package and, for every other package whose R the
   code or an AAR reads, a small R whose classes extend the app's (one table, one copy of the ids).
5. Writes Robolectric's test_config.properties.
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zlib

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP = 'com.quarolia.zsdksyxj'
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
RECORDS = ['src/main/java/com/quarolia/zsdksyxj/R.java', 'src/main/java/com/common/pay/R.java']
# Packages of the app's own code whose R classes the sources read.
CODE_PACKAGES = ['com.common.pay', 'com.base.subscribe', 'com.tools.pay', 'com.tools.pay.huawei',
                 'com.media.picker', 'com.callaren.phonelogin', 'com.product.base',
                 'com.milavia.app.report.sdk', 'com.hjq.shape', 'app', 'app.layout', 'app.coroutine',
                 'watermark']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NOT_PINNED = {'anim', 'styleable'}


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def sources():
    out = os.path.join(T, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    ex = os.path.join(BASE, 'build/excluded.txt')
    if os.path.exists(ex):
        for line in open(ex):
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    for root in ['src/main/java', 'stubs']:
        for dp, _, fs in os.walk(os.path.join(BASE, root)):
            for f in fs:
                p = os.path.relpath(os.path.join(dp, f), BASE)
                if p in excluded or p in RECORDS or not f.endswith(('.java', '.kt')):
                    continue
                dst = os.path.join(out, os.path.relpath(p, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(os.path.join(BASE, p), dst)


def unpack_aars():
    dirs = []
    for scope, classes in [('main', 'classes'), ('test', 'test-classes')]:
        for aar in sorted(glob.glob(os.path.join(T, 'aar', scope, '*.aar'))):
            d = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
            if not os.path.exists(os.path.join(d, '.done')):
                shutil.rmtree(d, ignore_errors=True)
                os.makedirs(d)
                run(['jar', 'xf', aar], cwd=d)
                if os.path.isdir(os.path.join(d, 'res')):
                    fix_aar_res(os.path.join(d, 'res'))
                open(os.path.join(d, '.done'), 'w').close()
            dest = os.path.join(T, classes)
            os.makedirs(dest, exist_ok=True)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                stamp = os.path.join(dest, '.unpacked-' + hashlib.md5(jar.encode()).hexdigest())
                if os.path.exists(jar) and not os.path.exists(stamp):
                    run(['jar', 'xf', jar], cwd=dest)
                    # Kotlin finds a library's top-level functions (viewModels, lifecycleScope, ...)
                    # through its META-INF/*.kotlin_module; the rest of META-INF goes.
                    meta = os.path.join(dest, 'META-INF')
                    for f in os.listdir(meta) if os.path.isdir(meta) else []:
                        if not f.endswith('.kotlin_module'):
                            p = os.path.join(meta, f)
                            shutil.rmtree(p) if os.path.isdir(p) else os.remove(p)
                    open(stamp, 'w').close()
            if scope == 'main':
                dirs.append(d)
    return dirs


def fix_aar_res(res):
    """The textual rewrites of BUILD-NOTES section 3 that let aapt1 read an AAR's res/."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)$', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()

    def expand(v, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 20 else v

    for f in files:
        s = open(f, encoding='utf-8').read()
        o = s
        if macros:
            s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
            s = expand(s)
        if '/values' in f:
            s = re.sub(r'<!--.*?-->', '', s, flags=re.S)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)

            def styleable(m):
                seen, out = set(), []
                for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
                    t = a.group(0)
                    n = re.search(r'name="([^"]+)"', t).group(1)
                    if n in seen or n == 'android:lStar':
                        continue
                    seen.add(n)
                    if n.startswith('android:'):
                        t = re.sub(r'\s+format="[^"]*"', '', t)
                    out.append(t)
                return m.group(1) + '\n' + '\n'.join(out) + '\n</declare-styleable>'
            s = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, s, flags=re.S)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def records():
    """(type, name) -> id from the folded R records; styleable arrays give the attr names they hold."""
    ids, styleables = {}, {}
    for rec in RECORDS:
        s = open(os.path.join(BASE, rec)).read()
        s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
        for cm in re.finditer(r'static final class (\w+) \{(.*?)\n    \}', s, re.S):
            t = cm.group(1)
            for m in re.finditer(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', cm.group(2)):
                ids[(t, m.group(1))] = int(m.group(2), 0)
            for m in re.finditer(r'int\[\] (\w+)\s*=\s*new int\[\]\s*\{([^}]*)\}', cm.group(2)):
                styleables[m.group(1)] = [int(x, 0) for x in m.group(2).replace(' ', '').split(',') if x]
    return ids, styleables


def defined_resources(res):
    """(type, normalised name) -> real name, for what a res folder defines."""
    have = {}
    for d in glob.glob(os.path.join(res, '*')):
        typ = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if typ == 'values':
                s = open(f, encoding='utf-8').read()
                for m in re.finditer(r'<(\w[\w-]*)\b([^>]*?)\bname="([^"]+)"', s):
                    tag, attrs, name = m.groups()
                    t = re.search(r'type="(\w+)"', attrs)
                    t = t.group(1) if tag == 'item' and t else {'string-array': 'array', 'integer-array': 'array',
                                                                'declare-styleable': 'styleable'}.get(tag, tag)
                    have[(t, name.replace('.', '_'))] = name
            else:
                name = os.path.basename(f).split('.')[0]
                have[(typ, name)] = name
            if typ in ('layout', 'values'):
                for m in re.finditer(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                    have.setdefault(('id+', m.group(1)), m.group(1))
    return have


def png(path, rgb, size=24):
    raw = b''.join(b'\0' + bytes(rgb) * size for _ in range(size))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def app_res(ids, styleables):
    out = os.path.join(T, 'res-app')
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(RES):
        shutil.copytree(RES, out)
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    have = defined_resources(out)
    attr_names = {v: n for (t, n), v in ids.items() if t == 'attr'}
    stub, public = [], []
    for (t, n), v in sorted(ids.items()):
        real = have.get((t, n))
        if real is None and t == 'id' and ('id+', n) in have:
            stub.append(f'<item type="id" name="{n}"/>')
            real = n
        if real is None:
            real = n
            if t == 'string':
                stub.append(f'<string name="{n}">{n}</string>')
            elif t == 'color':
                stub.append(f'<color name="{n}">#FF808080</color>')
            elif t == 'dimen':
                stub.append(f'<dimen name="{n}">0dp</dimen>')
            elif t == 'id':
                stub.append(f'<item type="id" name="{n}"/>')
            elif t == 'style':
                stub.append(f'<style name="{n}"/>')
            elif t == 'attr':
                stub.append(f'<attr name="{n}" format="reference"/>')
            elif t == 'styleable':
                continue
            elif t in ('drawable', 'mipmap'):
                os.makedirs(os.path.join(out, t), exist_ok=True)
                h = hashlib.md5(n.encode()).digest()
                png(os.path.join(out, t, n + '.png'), (64 + h[0] % 128, 64 + h[1] % 128, 64 + h[2] % 128))
            elif t == 'layout':
                os.makedirs(os.path.join(out, t), exist_ok=True)
                open(os.path.join(out, t, n + '.xml'), 'w').write(
                    '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" '
                    'android:layout_width="match_parent" android:layout_height="match_parent"/>\n')
            elif t == 'anim':
                os.makedirs(os.path.join(out, t), exist_ok=True)
                open(os.path.join(out, t, n + '.xml'), 'w').write(
                    '<alpha xmlns:android="http://schemas.android.com/apk/res/android" '
                    'android:duration="200" android:fromAlpha="1" android:toAlpha="1"/>\n')
            elif t == 'xml':
                os.makedirs(os.path.join(out, t), exist_ok=True)
                open(os.path.join(out, t, n + '.xml'), 'w').write('<full-backup-content/>\n')
            elif t == 'font':
                sys.exit(f'missing font resource {n}: add src/main/res/font/{n}.ttf')
        if t == 'attr':
            # aapt1 must make attr the first type (0x01): the entry index stays, the type byte moves.
            v = 0x7f010000 | (v & 0xffff)
        if t not in NOT_PINNED:
            public.append(f'<public type="{t}" name="{real}" id="0x{v:08x}"/>')
    for name, arr in styleables.items():
        if ('styleable', name) not in have and '_' not in name:
            stub.append(f'<declare-styleable name="{name}">' +
                        ''.join(f'<attr name="{attr_names[a]}"/>' for a in arr if a in attr_names) +
                        '</declare-styleable>')
            for a in arr:
                if a not in attr_names:
                    sys.exit(f'styleable {name} holds 0x{a:08x}, which the R records name nowhere')
    with open(os.path.join(out, 'values', 'zz_generated_stubs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(stub) + '\n</resources>\n')
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    return out


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


def digest(paths):
    h = hashlib.md5()
    for p in paths:
        for dp, _, fs in sorted(os.walk(p)) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(fs):
                fp = os.path.join(dp, f)
                if os.path.exists(fp):
                    h.update(fp.encode())
                    h.update(open(fp, 'rb').read())
    return h.hexdigest()


def aapt(aar_dirs):
    gen = os.path.join(T, 'src-main')
    rdir = os.path.join(T, 'aapt-r')
    key = digest([RES, MANIFEST, os.path.abspath(__file__)] + [os.path.join(BASE, r) for r in RECORDS]) + \
        ','.join(aar_dirs)
    stamp = os.path.join(T, 'aapt.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(os.path.join(rdir, 'R.java'))):
        ids, styleables = records()
        res = app_res(ids, styleables)
        shutil.rmtree(rdir, ignore_errors=True)
        os.makedirs(rdir)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', MANIFEST, '-S', res]
        for d in aar_dirs:
            if os.path.isdir(os.path.join(d, 'res')):
                cmd += ['-S', os.path.join(d, 'res')]
        assets = os.path.join(BASE, 'src/main/assets')
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        cmd += ['-I', FRAMEWORK, '-J', rdir, '-F', os.path.join(T, 'resources.ap_')]
        run(cmd)
        src = glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True)[0]
        s = open(src).read()
        s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
        s = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', s)
        lstar = re.search(r'int ColorStateListItem_lStar\s*=\s*(\d+);', s)
        if lstar and 'ColorStateListItem_android_lStar' not in s:
            s = s.replace('public static class styleable {', 'public static class styleable {\n'
                          f'        public static final int ColorStateListItem_android_lStar={lstar.group(1)};', 1)
        open(os.path.join(rdir, 'R.java'), 'w').write(s)
        os.remove(src)
        open(stamp, 'w').write(key)
    s = open(os.path.join(rdir, 'R.java')).read()
    types = re.findall(r'public static class (\w+) \{', s)
    pkgs = set(CODE_PACKAGES)
    for d in aar_dirs:
        p = aar_package(d)
        if p:
            pkgs.add(p)
    pkgs.discard(APP)
    out = os.path.join(gen, *APP.split('.'))
    os.makedirs(out, exist_ok=True)
    shutil.copy(os.path.join(rdir, 'R.java'), os.path.join(out, 'R.java'))
    for p in sorted(pkgs):
        d = os.path.join(gen, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {t} extends {APP}.R.{t} {{ }}\n' for t in types)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {p};\n\npublic final class R {{\n{body}}}\n')


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP}\n')


if __name__ == '__main__':
    sources()
    aapt(unpack_aars())
    test_config()
