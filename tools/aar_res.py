"""Rewrites an AAR's res/ folder (as aapt2 wrote it) into what Debian's aapt (v1, framework API 29) reads:
<id name> as <item type="id">, <macro> values put in place of their @macro/ references, each attribute once
per declare-styleable, and nothing that needs a newer platform (-v30 and up, android:lStar, splash screens).
Usage: aar_res.py RES_DIR"""
import os
import re
import shutil
import sys

res = sys.argv[1]
for sub in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', sub)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, sub))

files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
texts = {}
for path in files:
    text = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[name] = value.strip()
    texts[path] = text


def dedupe(match):
    seen = set()
    def one(attr):
        name = attr.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, match.group(0), flags=re.S)


for path, text in texts.items():
    new = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    for _ in range(3):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = new.replace('<id name=', '<item type="id" name=')
    new = re.sub(r'[^\n]*"android:(lStar|\w*[Ss]plash\w*)"[^\n]*\n', '', new)
    new = re.sub(r' android:lStar="[^"]*"', '', new)
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, new, flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
