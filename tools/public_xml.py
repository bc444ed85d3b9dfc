"""Writes public.xml: each resource that the res folders define and that the code's id tables (classes of
static int fields holding 0x7fTTNNNN numbers) name keeps the table's number.
Usage: public_xml.py OUT SOURCE_DIR... -- -S RES_DIR..."""
import os
import re
import sys

# 0x01 (anim) is left out: aapt requires attr to be the first type
TYPES = {0x03: 'array', 0x05: 'bool', 0x06: 'color', 0x08: 'drawable', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x0f: 'menu', 0x13: 'raw', 0x14: 'string', 0x15: 'style',
         0x17: 'xml'}
FIELD = re.compile(r'\bint\s+(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21\d{8})\s*;')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'bool': 'bool', 'integer': 'integer', 'style': 'style',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}

args = sys.argv[1:]
out, sources, res_dirs = args[0], args[1:args.index('--')], args[args.index('--') + 1:][1::2]

ids = {}
for top in sources:
    for folder, _, files in os.walk(top):
        for name in files:
            if name.endswith('.java'):
                text = open(os.path.join(folder, name), encoding='utf-8', errors='replace').read()
                for field, number in FIELD.findall(text):
                    value = int(number, 0)
                    kind = TYPES.get((value >> 16) & 0xff)
                    if kind:
                        ids[(kind, field)] = value

defined = {}  # (type, name as a Java field) -> name in the resources
for res in res_dirs:
    if not os.path.isdir(res):
        continue
    for sub in os.listdir(res):
        kind = sub.split('-')[0]
        for name in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, name)
            if kind == 'values':
                text = open(path, encoding='utf-8', errors='replace').read()
                for tag, attrs in re.findall(r'<([\w-]+)\b([^>]*)>', text):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m:
                        continue
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    kind2 = t.group(1) if tag == 'item' and t else VALUE_TAGS.get(tag)
                    if kind2:
                        defined[(kind2, m.group(1).replace('.', '_'))] = m.group(1)
            else:
                defined[(kind, name.split('.')[0])] = name.split('.')[0]
                if name.endswith('.xml'):
                    text = open(path, encoding='utf-8', errors='replace').read()
                    defined.update((('id', i), i) for i in re.findall(r'@\+id/(\w+)', text))

names = {}
for (kind, field), value in ids.items():
    if (kind, field) in defined:
        names[(kind, defined[(kind, field)])] = value
with open(out, 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, field), value in sorted(names.items(), key=lambda e: e[1]):
        if kind == 'id':  # aapt reads @+id in layouts after public.xml: declare the id here too
            f.write(f'    <item type="id" name="{field}" />\n')
        f.write(f'    <public type="{kind}" name="{field}" id="0x{value:08x}" />\n')
    f.write('</resources>\n')
